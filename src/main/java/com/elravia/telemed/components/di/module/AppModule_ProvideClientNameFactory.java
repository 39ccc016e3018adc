/*
 * Dagger factory that supplies a String from AppModule.provideClientName. It calls the module on
 * each get() and rejects a null result.
 */
package com.elravia.telemed.components.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClientNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideClientNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientName(module);
  }

  public static AppModule_ProvideClientNameFactory create(AppModule module) {
    return new AppModule_ProvideClientNameFactory(module);
  }

  public static String provideClientName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientName());
  }
}
