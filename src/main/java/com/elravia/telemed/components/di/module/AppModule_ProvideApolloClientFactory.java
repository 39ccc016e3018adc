/*
 * Dagger factory for the ApolloClient. get() pulls an OkHttpClient, a server URL string and an
 * ApolloThreadExecutor from their providers and passes them to AppModule.provideApolloClient. No
 * instance is kept, so each get() resolves all three dependencies and calls the module again. The
 * static provideApolloClient can also be called directly with values that are already resolved.
 */
package com.elravia.telemed.components.di.module;

import com.apollographql.apollo.ApolloClient;
import com.elravia.telemed.core.base.domain.executor.apollo.ApolloThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> serverURLProvider;

  private final Provider<ApolloThreadExecutor> apolloThreadExecutorProvider;

  public AppModule_ProvideApolloClientFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> serverURLProvider,
      Provider<ApolloThreadExecutor> apolloThreadExecutorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverURLProvider = serverURLProvider;
    this.apolloThreadExecutorProvider = apolloThreadExecutorProvider;
  }

  @Override
  public ApolloClient get() {
    // Arguments are evaluated left to right, so the providers run in order: OkHttp client first,
    // then URL, then executor.
    return provideApolloClient(module, okHttpClientProvider.get(), serverURLProvider.get(), apolloThreadExecutorProvider.get());
  }

  public static AppModule_ProvideApolloClientFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> serverURLProvider,
      Provider<ApolloThreadExecutor> apolloThreadExecutorProvider) {
    return new AppModule_ProvideApolloClientFactory(module, okHttpClientProvider, serverURLProvider, apolloThreadExecutorProvider);
  }

  public static ApolloClient provideApolloClient(AppModule instance, OkHttpClient okHttpClient,
      String serverURL, ApolloThreadExecutor apolloThreadExecutor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(okHttpClient, serverURL, apolloThreadExecutor));
  }
}
