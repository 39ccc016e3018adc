/*
 * Assembles the session feature's object graph from an AppComponentApi supplied through the
 * Builder. Upstream objects such as the database, network operation factory, executors and session
 * manager are read from that API through small adapter providers. initialize() chains them into
 * the API and cache, then the local and remote data stores, the repository, three use cases and
 * SessionViewModel, which is finally exposed through a one-entry map to SessionViewModelFactory.
 * The interface-typed providers are wrapped in DoubleCheck, so each of them creates its object
 * once per component, on first get(). Nothing is built until sessionRepository() or
 * sessionViewModelFactory() is called.
 */
package com.elravia.telemed.components.session.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.session.data.SessionRepository;
import com.elravia.telemed.components.session.data.SessionRepository_Factory;
import com.elravia.telemed.components.session.data.cache.ISessionCache;
import com.elravia.telemed.components.session.data.cache.SessionCache;
import com.elravia.telemed.components.session.data.cache.SessionCache_Factory;
import com.elravia.telemed.components.session.data.cache.mapper.SessionPermissionEntityMapper;
import com.elravia.telemed.components.session.data.cache.mapper.SessionPermissionEntityMapper_Factory;
import com.elravia.telemed.components.session.data.mapper.PermissionApiModelMapper;
import com.elravia.telemed.components.session.data.mapper.PermissionApiModelMapper_Factory;
import com.elravia.telemed.components.session.data.network.ISessionApi;
import com.elravia.telemed.components.session.data.network.SessionApi;
import com.elravia.telemed.components.session.data.network.SessionApi_Factory;
import com.elravia.telemed.components.session.data.source.ISessionDataStore;
import com.elravia.telemed.components.session.data.source.SessionDataStoreFactory;
import com.elravia.telemed.components.session.data.source.SessionDataStoreFactory_Factory;
import com.elravia.telemed.components.session.data.source.SessionLocalDataSource;
import com.elravia.telemed.components.session.data.source.SessionLocalDataSource_Factory;
import com.elravia.telemed.components.session.data.source.SessionRemoteDataSource;
import com.elravia.telemed.components.session.data.source.SessionRemoteDataSource_Factory;
import com.elravia.telemed.components.session.domain.ISessionRepository;
import com.elravia.telemed.components.session.domain.interactor.DownloadSessionPermissionsUseCase;
import com.elravia.telemed.components.session.domain.interactor.DownloadSessionPermissionsUseCase_Factory;
import com.elravia.telemed.components.session.domain.interactor.GetDynamicPermissionsUseCase;
import com.elravia.telemed.components.session.domain.interactor.GetDynamicPermissionsUseCase_Factory;
import com.elravia.telemed.components.session.domain.interactor.GetSessionPermissionsUseCase;
import com.elravia.telemed.components.session.domain.interactor.GetSessionPermissionsUseCase_Factory;
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModel;
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModelFactory;
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModelFactory_Factory;
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModel_Factory;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each field holds a provider rather than an instance; initialize() only links them, and objects
 * come into being on the first get() down the chain.
 */
public final class DaggerSessionComponent extends SessionComponent {
  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ISessionApi> provideSessionApiProvider;

  private Provider<SessionApi> sessionApiProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<SessionRemoteDataSource> sessionRemoteDataSourceProvider;

  /**
   * Both this field and provideSessionLocalDataSourceProvider have the type ISessionDataStore;
   * only the field they are passed from in initialize() tells remote from local, so keep the two
   * apart when editing SessionDataStoreFactory wiring.
   */
  private Provider<ISessionDataStore> provideSessionRemoteDataSourceProvider;

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<SessionPermissionEntityMapper> sessionPermissionEntityMapperProvider;

  private Provider<ISessionCache> provideSessionCacheProvider;

  private Provider<SessionCache> sessionCacheProvider;

  private Provider<SessionLocalDataSource> sessionLocalDataSourceProvider;

  private Provider<ISessionDataStore> provideSessionLocalDataSourceProvider;

  private Provider<SessionDataStoreFactory> sessionDataStoreFactoryProvider;

  private Provider<PermissionApiModelMapper> permissionApiModelMapperProvider;

  private Provider<ISessionRepository> provideSessionRepositoryProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<DownloadSessionPermissionsUseCase> downloadSessionPermissionsUseCaseProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<GetSessionPermissionsUseCase> getSessionPermissionsUseCaseProvider;

  private Provider<GetDynamicPermissionsUseCase> getDynamicPermissionsUseCaseProvider;

  private Provider<SessionViewModel> sessionViewModelProvider;

  /**
   * Keys are ViewModel classes and values the providers that build them; SessionViewModelFactory
   * receives this whole map rather than any single view model provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<SessionViewModelFactory> sessionViewModelFactoryProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that the
   * AppComponentApi is present.
   */
  private DaggerSessionComponent(AppComponentApi appComponentApiParam) {

    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements run in dependency order: each factory captures the provider object it is given at
   * creation, so a field must be assigned before any later line passes it on, or the chain would
   * hold null and fail on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam) {
    // Adapter providers keep only the AppComponentApi reference and call it on each get(), so the
    // upstream component is not touched during initialization.
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    this.sessionApiProvider = SessionApi_Factory.create(apolloOperationFactoryProvider);
    // Raw casts bind the concrete implementations to their interface types
    this.provideSessionApiProvider = DoubleCheck.provider((Provider) sessionApiProvider);
    // Because provideSessionApiProvider is a DoubleCheck, every SessionRemoteDataSource built from
    // this chain shares the same ISessionApi instance.
    this.sessionRemoteDataSourceProvider = SessionRemoteDataSource_Factory.create(provideSessionApiProvider);
    this.provideSessionRemoteDataSourceProvider =DoubleCheck.provider((Provider) sessionRemoteDataSourceProvider);
    this.roomQueryFactoryProvider = new RoomQueryFactoryProvider(appComponentApiParam);
    // The mapper chain is built from factories that take no component input, so it needs nothing
    // from AppComponentApi.
    this.sessionPermissionEntityMapperProvider = SessionPermissionEntityMapper_Factory.create(PermissionEmbeddedMapper_Factory.create());
    // The cache draws on three inputs: the appointment database and query factory from the
    // upstream component and the permission entity mapper built above.
    this.sessionCacheProvider = SessionCache_Factory.create(appointmentDatabaseProvider, roomQueryFactoryProvider, sessionPermissionEntityMapperProvider);
    this.provideSessionCacheProvider = DoubleCheck.provider((Provider) sessionCacheProvider);
    this.sessionLocalDataSourceProvider = SessionLocalDataSource_Factory.create(provideSessionCacheProvider);
    this.provideSessionLocalDataSourceProvider = DoubleCheck.provider((Provider) sessionLocalDataSourceProvider);
    // Argument order is local store first, then remote; swapping them would hand each role the
    // other's implementation, since both share one interface type.
    this.sessionDataStoreFactoryProvider = SessionDataStoreFactory_Factory.create(provideSessionLocalDataSourceProvider, provideSessionRemoteDataSourceProvider);
    this.permissionApiModelMapperProvider = PermissionApiModelMapper_Factory.create(RoleResourceApiModelMapper_Factory.create());
    // This unwrapped factory is reached only through provideSessionRepositoryProvider below, so
    // the repository is created once per component, and both accessor methods and all three use
    // cases see that one object.
    this.sessionRepositoryProvider = SessionRepository_Factory.create(sessionDataStoreFactoryProvider, permissionApiModelMapperProvider);
    this.provideSessionRepositoryProvider = DoubleCheck.provider((Provider) sessionRepositoryProvider);
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIExecutionThreadProvider(appComponentApiParam);
    // The use cases are not wrapped in DoubleCheck, so no caching is added for them here; each is
    // requested from its factory when a SessionViewModel is built.
    this.downloadSessionPermissionsUseCaseProvider = DownloadSessionPermissionsUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideSessionRepositoryProvider);
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    // Unlike the other two use cases, this one also takes the JWT session manager, pulled from the
    // upstream component through SessionManagerProvider.
    this.getSessionPermissionsUseCaseProvider = GetSessionPermissionsUseCase_Factory.create(provideSessionRepositoryProvider, sessionManagerProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.getDynamicPermissionsUseCaseProvider = GetDynamicPermissionsUseCase_Factory.create(provideSessionRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    this.sessionViewModelProvider = SessionViewModel_Factory.create(downloadSessionPermissionsUseCaseProvider, getSessionPermissionsUseCaseProvider, getDynamicPermissionsUseCaseProvider);
    // builder(1) sizes the map for exactly one entry; adding another view model to this component
    // means raising that count and adding a put() for it.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SessionViewModel.class, (Provider) sessionViewModelProvider).build();
    // DoubleCheck makes sessionViewModelFactory() hand back one factory per component, though the
    // view models that factory obtains through the map's provider are not cached here.
    this.sessionViewModelFactoryProvider = DoubleCheck.provider(SessionViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public ISessionRepository sessionRepository() {
    // For example, two calls in a row return the same ISessionRepository: the first get() builds
    // it and DoubleCheck hands back the stored instance on the second.
    return provideSessionRepositoryProvider.get();
  }

  @Override
  public SessionViewModelFactory sessionViewModelFactory() {
    return sessionViewModelFactoryProvider.get();
  }

  /**
   * Callers must call appComponentApi() before build(); the builder holds no other state, so one
   * builder can build several independent components.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Fails fast with a NullPointerException when given null, rather than at the later build()
      // call.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public SessionComponent build() {
      // Throws IllegalStateException naming AppComponentApi if appComponentApi() was never called.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerSessionComponent(appComponentApi);
    }
  }

  /**
   * The adapter classes below each follow one pattern: forward get() to one AppComponentApi method
   * and reject a null result.
   */
  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      // A null from the upstream component raises a NullPointerException at this point, on the
      // first get() that needs the database, not during initialize().
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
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

  private static class RoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    RoomQueryFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  /**
   * The class and field names say execution thread, but the type supplied is UIThreadScheduler,
   * the scheduler the use cases receive alongside the work executor.
   */
  private static class UIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      // Called again for each get(); any caching of the scheduler is left to the upstream
      // component.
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
      // Each GetSessionPermissionsUseCase built through the chain reads the session manager
      // through this call, since the provider is not wrapped in DoubleCheck.
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }
}
