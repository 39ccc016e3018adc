/*
 * Dagger factory for ClientTypeProvider. get() resolves a String from clientProvider, passes it to
 * AppModule.provideClientTypeProvider and checks the result is not null.
 */
package com.elravia.telemed.components.di.module;

import com.elravia.telemed.core.ClientTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideClientTypeProviderFactory implements Factory<ClientTypeProvider> {
  private final AppModule module;

  /**
   * Typed only as Provider<String>, so which String binding arrives is decided where create is
   * called, not here.
   */
  private final Provider<String> clientProvider;

  public AppModule_ProvideClientTypeProviderFactory(AppModule module,
      Provider<String> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ClientTypeProvider get() {
    // The string is resolved on every get(), and the module builds a new provider from whatever
    // value arrives at that moment.
    return provideClientTypeProvider(module, clientProvider.get());
  }

  public static AppModule_ProvideClientTypeProviderFactory create(AppModule module,
      Provider<String> clientProvider) {
    return new AppModule_ProvideClientTypeProviderFactory(module, clientProvider);
  }

  public static ClientTypeProvider provideClientTypeProvider(AppModule instance, String client) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientTypeProvider(client));
  }
}
