/*
 * Dagger factory that builds an ApolloOperationFactory from two Apollo clients, a JWT session
 * manager, a global error consumer, a socket event handler, a JWT update handler and two thread
 * executors. get() resolves every dependency on each call except the socket client. That client's
 * Provider is forwarded as is to AppModule.provideApolloOperationFactory, so the module code
 * decides when to obtain the socket ApolloClient, and each request goes back through the provider.
 * The static helper rejects a null result from the module.
 */
package com.elravia.telemed.components.di.module;

import com.apollographql.apollo.ApolloClient;
import com.elravia.telemed.core.GlobalErrorConsumer;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.elravia.telemed.core.network.JwtUpdateHandler;
import com.elravia.telemed.core.socket.SocketEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApolloOperationFactoryFactory implements Factory<ApolloOperationFactory> {
  private final AppModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Both clients share the ApolloClient type and are told apart only by position. Swapping the two
   * providers passed to create would still compile.
   */
  private final Provider<ApolloClient> socketClientProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  private final Provider<GlobalErrorConsumer> globalErrorConsumerProvider;

  private final Provider<SocketEventHandler> socketEventHandlerProvider;

  private final Provider<JwtUpdateHandler> jwtUpdateHandlerProvider;

  private final Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  public AppModule_ProvideApolloOperationFactoryFactory(AppModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<ApolloClient> socketClientProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<GlobalErrorConsumer> globalErrorConsumerProvider,
      Provider<SocketEventHandler> socketEventHandlerProvider,
      Provider<JwtUpdateHandler> jwtUpdateHandlerProvider,
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.socketClientProvider = socketClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.globalErrorConsumerProvider = globalErrorConsumerProvider;
    this.socketEventHandlerProvider = socketEventHandlerProvider;
    this.jwtUpdateHandlerProvider = jwtUpdateHandlerProvider;
    this.socketThreadExecutorProvider = socketThreadExecutorProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
  }

  @Override
  public ApolloOperationFactory get() {
    // socketClientProvider is passed without get(), so building the socket client is left to the
    // module instead of happening during this call. The other eight providers are resolved here,
    // left to right.
    return provideApolloOperationFactory(module, apolloClientProvider.get(), socketClientProvider, sessionManagerProvider.get(), globalErrorConsumerProvider.get(), socketEventHandlerProvider.get(), jwtUpdateHandlerProvider.get(), socketThreadExecutorProvider.get(), workThreadExecutorProvider.get());
  }

  public static AppModule_ProvideApolloOperationFactoryFactory create(AppModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<ApolloClient> socketClientProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<GlobalErrorConsumer> globalErrorConsumerProvider,
      Provider<SocketEventHandler> socketEventHandlerProvider,
      Provider<JwtUpdateHandler> jwtUpdateHandlerProvider,
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider) {
    return new AppModule_ProvideApolloOperationFactoryFactory(module, apolloClientProvider, socketClientProvider, sessionManagerProvider, globalErrorConsumerProvider, socketEventHandlerProvider, jwtUpdateHandlerProvider, socketThreadExecutorProvider, workThreadExecutorProvider);
  }

  /**
   * The static form also takes the socket client as a Provider, so a caller outside get() must
   * pass a provider, not a client.
   */
  public static ApolloOperationFactory provideApolloOperationFactory(AppModule instance,
      ApolloClient apolloClient, Provider<ApolloClient> socketClient,
      IJwtSessionManager sessionManager, GlobalErrorConsumer globalErrorConsumer,
      SocketEventHandler socketEventHandler, JwtUpdateHandler jwtUpdateHandler,
      SocketThreadExecutor socketThreadExecutor, WorkThreadExecutor workThreadExecutor) {
    // A null from the module raises checkNotNullFromProvides' exception rather than producing an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloOperationFactory(apolloClient, socketClient, sessionManager, globalErrorConsumer, socketEventHandler, jwtUpdateHandler, socketThreadExecutor, workThreadExecutor));
  }
}
