/*
 * Wires the token update feature's object graph from an AppComponentApi and exposes two entry
 * points, the repository and the update manager. initialize chains providers in dependency order:
 * network and operation factory feed the API, the API feeds the remote data store, which feeds
 * JwtTokenUpdateFactory and then the repository; the repository, socket executor and UI scheduler
 * feed FlowJwtTokenUpdateUseCase, which joins the session manager and update handler to build the
 * manager. Nested provider classes forward each outside dependency to AppComponentApi. Instances
 * come only from Builder.build(), which requires a non-null AppComponentApi.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.di.component;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.jwt_token_update.data.JwtTokenUpdateRepository;
import com.elravia.telemed.components.jwt_token_update.data.JwtTokenUpdateRepository_Factory;
import com.elravia.telemed.components.jwt_token_update.data.network.IJwtTokenUpdateApi;
import com.elravia.telemed.components.jwt_token_update.data.network.JwtTokenUpdateApi;
import com.elravia.telemed.components.jwt_token_update.data.network.JwtTokenUpdateApi_Factory;
import com.elravia.telemed.components.jwt_token_update.data.source.IJwtTokenUpdateDataStore;
import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateFactory;
import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateFactory_Factory;
import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateRemoteDataStore;
import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateRemoteDataStore_Factory;
import com.elravia.telemed.components.jwt_token_update.domain.interactor.FlowJwtTokenUpdateUseCase;
import com.elravia.telemed.components.jwt_token_update.domain.interactor.FlowJwtTokenUpdateUseCase_Factory;
import com.elravia.telemed.components.jwt_token_update.domain.repository.IJwtTokenUpdateRepository;
import com.elravia.telemed.components.jwt_token_update.presentation.di.module.JwtTokenUpdateModule_ProvideJwtTokenUpdateManagerFactory;
import com.elravia.telemed.components.jwt_token_update.presentation.manager.JwtTokenUpdateManager;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.elravia.telemed.core.network.JwtUpdateHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerJwtTokenUpdateComponent extends JwtTokenUpdateComponent {
  // Providers are assigned once, in initialize, and hold no objects until first asked through the
  // two accessor methods.
  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<JwtTokenUpdateApi> jwtTokenUpdateApiProvider;

  // Cached view of jwtTokenUpdateApiProvider typed as the interface, so every data store built by
  // this component shares one JwtTokenUpdateApi.
  private Provider<IJwtTokenUpdateApi> bindJwtTokenUpdateApiProvider;

  private Provider<JwtTokenUpdateRemoteDataStore> jwtTokenUpdateRemoteDataStoreProvider;

  private Provider<IJwtTokenUpdateDataStore> bindJwtTokenUpdateRemoteDataStoreProvider;

  private Provider<JwtTokenUpdateFactory> jwtTokenUpdateFactoryProvider;

  private Provider<JwtTokenUpdateRepository> jwtTokenUpdateRepositoryProvider;

  // Used by both jwtTokenUpdateRepository() and the use case factory, so the repository callers
  // get and the one inside the manager's use case are the same instance.
  private Provider<IJwtTokenUpdateRepository> bindJwtTokenUpdateRepositoryProvider;

  private Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<FlowJwtTokenUpdateUseCase> flowJwtTokenUpdateUseCaseProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<JwtUpdateHandler> jwtUpdateHandlerProvider;

  private Provider<JwtTokenUpdateManager> provideJwtTokenUpdateManagerProvider;

  private DaggerJwtTokenUpdateComponent(AppComponentApi appComponentApi) {

    initialize(appComponentApi);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any later create call receives it, because the factories keep
  // the reference they are given; moving a line below its users would pass a null provider and
  // fail on first get().
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApi) {
    this.networkProvider = new NetworkProviderProvider(appComponentApi);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApi);
    this.jwtTokenUpdateApiProvider = JwtTokenUpdateApi_Factory.create(networkProvider, apolloOperationFactoryProvider);
    // DoubleCheck.provider caches the first result of get() and returns it on later calls, locking
    // so that concurrent first calls still build one object; the raw cast stores the
    // concrete-class provider under the interface type.
    this.bindJwtTokenUpdateApiProvider = DoubleCheck.provider((Provider) jwtTokenUpdateApiProvider);
    this.jwtTokenUpdateRemoteDataStoreProvider = JwtTokenUpdateRemoteDataStore_Factory.create(bindJwtTokenUpdateApiProvider);
    this.bindJwtTokenUpdateRemoteDataStoreProvider = DoubleCheck.provider((Provider) jwtTokenUpdateRemoteDataStoreProvider);
    // Not cached: a new JwtTokenUpdateFactory would come per repository, but the repository is
    // cached just below and is its only user, so one is built per component.
    this.jwtTokenUpdateFactoryProvider = JwtTokenUpdateFactory_Factory.create(bindJwtTokenUpdateRemoteDataStoreProvider);
    this.jwtTokenUpdateRepositoryProvider = JwtTokenUpdateRepository_Factory.create(jwtTokenUpdateFactoryProvider);
    this.bindJwtTokenUpdateRepositoryProvider = DoubleCheck.provider((Provider) jwtTokenUpdateRepositoryProvider);
    this.socketThreadExecutorProvider = new SocketThreadExecutorProvider(appComponentApi);
    this.UIExecutionThreadProvider = new UiThreadSchedulerProvider(appComponentApi);
    // The use case is not cached; it is built when the manager is first requested, and since the
    // manager is cached, only once per component.
    this.flowJwtTokenUpdateUseCaseProvider = FlowJwtTokenUpdateUseCase_Factory.create(socketThreadExecutorProvider, UIExecutionThreadProvider, bindJwtTokenUpdateRepositoryProvider);
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApi);
    this.jwtUpdateHandlerProvider = new JwtUpdateHandlerProvider(appComponentApi);
    // Caching the manager means jwtTokenUpdateManager() returns one instance for this component's
    // lifetime; a second component built from the same AppComponentApi gets its own.
    this.provideJwtTokenUpdateManagerProvider = DoubleCheck.provider(JwtTokenUpdateModule_ProvideJwtTokenUpdateManagerFactory.create(flowJwtTokenUpdateUseCaseProvider, sessionManagerProvider, jwtUpdateHandlerProvider));
  }

  @Override
  public IJwtTokenUpdateRepository jwtTokenUpdateRepository() {
    return bindJwtTokenUpdateRepositoryProvider.get();
  }

  @Override
  public JwtTokenUpdateManager jwtTokenUpdateManager() {
    return provideJwtTokenUpdateManagerProvider.get();
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects null at once with NullPointerException rather than waiting for build().
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public JwtTokenUpdateComponent build() {
      // Throws IllegalStateException if appComponentApi(...) was never called, so no component
      // exists without its parent API.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerJwtTokenUpdateComponent(appComponentApi);
    }
  }

  // Each nested provider forwards get() to one AppComponentApi method on every call and caches
  // nothing itself; checkNotNullFromComponent throws NullPointerException if that method returns
  // null.
  private static class NetworkProviderProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    NetworkProviderProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  private static class SocketThreadExecutorProvider implements Provider<SocketThreadExecutor> {
    private final AppComponentApi appComponentApi;

    SocketThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public SocketThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.socketThreadExecutor());
    }
  }

  private static class UiThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UiThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      // The UI scheduler comes from the UIExecutionThread method of AppComponentApi.
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  private static class SessionManagerProvider implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    SessionManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  private static class JwtUpdateHandlerProvider implements Provider<JwtUpdateHandler> {
    private final AppComponentApi appComponentApi;

    JwtUpdateHandlerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public JwtUpdateHandler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.jwtUpdateHandler());
    }
  }
}
