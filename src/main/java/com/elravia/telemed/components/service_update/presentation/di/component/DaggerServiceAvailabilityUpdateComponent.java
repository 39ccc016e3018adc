/*
 * Assembles the object graph behind a service availability update repository and a
 * ServiceAvailabilityUpdateManager, taking databases, network access, executors and the session
 * manager from three parent component APIs. The Builder collects those APIs, and build() checks
 * that each one was supplied. The constructor then wires every Provider once, through initialize.
 * Data flows from a Room-backed cache and a network API into local and remote data stores, then
 * into a data store factory, the repository, a use case and finally the manager. Objects wrapped
 * in DoubleCheck are created once per component instance and shared by everything that depends on
 * them.
 */
package com.elravia.telemed.components.service_update.presentation.di.component;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.mapper.ServiceAvailabilityUpdateApiModelMapper_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceAvailabilityUpdatesUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceAvailabilityUpdatesUseCase_Factory;
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.components.service_settings.presentation.mapper.ServiceAvailabilityConverter_Factory;
import com.elravia.telemed.components.service_update.data.ServiceAvailabilityUpdateRepository;
import com.elravia.telemed.components.service_update.data.ServiceAvailabilityUpdateRepository_Factory;
import com.elravia.telemed.components.service_update.data.cache.IServiceAvailabilityUpdateCache;
import com.elravia.telemed.components.service_update.data.cache.ServiceAvailabilityUpdateCache;
import com.elravia.telemed.components.service_update.data.cache.ServiceAvailabilityUpdateCache_Factory;
import com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper.ServiceAvailabilityUpdateMapper_Factory;
import com.elravia.telemed.components.service_update.data.network.IServiceAvailabilityUpdateApi;
import com.elravia.telemed.components.service_update.data.network.ServiceAvailabilityUpdateApi;
import com.elravia.telemed.components.service_update.data.network.ServiceAvailabilityUpdateApi_Factory;
import com.elravia.telemed.components.service_update.data.source.IServiceAvailabilityUpdateDataStore;
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateDataStoreFactory;
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateDataStoreFactory_Factory;
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateLocalDataStore;
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateLocalDataStore_Factory;
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateRemoteDataStore;
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateRemoteDataStore_Factory;
import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository;
import com.elravia.telemed.components.service_update.presentation.di.module.ServiceAvailabilityUpdateModule_ProvideServiceAvailabilityUpdateManagerFactory;
import com.elravia.telemed.components.service_update.presentation.manager.ServiceAvailabilityUpdateManager;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceAvailabilityUpdateComponent extends ServiceAvailabilityUpdateComponent {
  /**
   * Fields named bind... hold DoubleCheck-wrapped, interface-typed providers, and consumers
   * receive those. The plain concrete-type fields hold unwrapped factories, which would build a
   * new object on every get().
   */
  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<IServiceAvailabilityUpdateDataStore> bindServiceAvailabilityUpdateLocalDataStoreProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<IServiceAvailabilityUpdateApi> bindServiceAvailabilityUpdateApiProvider;

  private Provider<IServiceAvailabilityUpdateDataStore> bindServiceAvailabilityUpdateRemoteDataStoreProvider;

  private Provider<IFilterListRepository> provideFilterListRepositoryProvider;

  private Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider;

  private Provider<IServiceAvailabilityUpdateRepository> bindServiceAvailabilityuPDATERepositoryProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<FlowServiceAvailabilityUpdatesUseCase> flowServiceAvailabilityUpdatesUseCaseProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<ServiceAvailabilityUpdateManager> provideServiceAvailabilityUpdateManagerProvider;

  /**
   * The parent APIs are not queried here, because the delegating providers below call them only
   * inside get(). Since the constructor is private, the Builder is the only way to obtain a
   * component.
   */
  private DaggerServiceAvailabilityUpdateComponent(AppComponentApi appComponentApiParam,
      AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      AppointmentQueuesComponentApi appointmentQueuesComponentApiParam) {

    initialize(appComponentApiParam, appointmentFiltersComponentApiParam, appointmentQueuesComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<ServiceAvailabilityUpdateCache> serviceAvailabilityUpdateCacheProvider;

  private Provider<IServiceAvailabilityUpdateCache> bindServiceAvailabilityUpdateCacheProvider;

  private Provider<ServiceAvailabilityUpdateLocalDataStore> serviceAvailabilityUpdateLocalDataStoreProvider;

  private Provider<ServiceAvailabilityUpdateApi> serviceAvailabilityUpdateApiProvider;

  private Provider<ServiceAvailabilityUpdateRemoteDataStore> serviceAvailabilityUpdateRemoteDataStoreProvider;

  private Provider<ServiceAvailabilityUpdateDataStoreFactory> serviceAvailabilityUpdateDataStoreFactoryProvider;

  private Provider<ServiceAvailabilityUpdateRepository> serviceAvailabilityUpdateRepositoryProvider;

  /**
   * Order matters here because each factory keeps the provider references it is given. Every field
   * must therefore be assigned before it is passed on. A field still null at that point would
   * leave a null provider inside the factory, and the failure would surface only when get() is
   * later called.
   */
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      final AppointmentQueuesComponentApi appointmentQueuesComponentApiParam) {
    // These parent-API providers call AppComponentApi on every get() and cache nothing themselves.
    // Sharing therefore depends on the DoubleCheck wrapper of whatever consumes them.
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    this.roomQueryFactoryProvider = new RoomQueryFactoryProvider(appComponentApiParam);
    this.serviceAvailabilityUpdateCacheProvider = ServiceAvailabilityUpdateCache_Factory.create(appointmentDatabaseProvider, roomQueryFactoryProvider);
    // DoubleCheck keeps the first get() result, so all users of this component share one cache.
    // The raw Provider cast lets the concrete ServiceAvailabilityUpdateCache provider serve where
    // an IServiceAvailabilityUpdateCache provider is expected.
    this.bindServiceAvailabilityUpdateCacheProvider = DoubleCheck.provider((Provider) serviceAvailabilityUpdateCacheProvider);
    this.serviceAvailabilityUpdateLocalDataStoreProvider = ServiceAvailabilityUpdateLocalDataStore_Factory.create(bindServiceAvailabilityUpdateCacheProvider);
    // The local data store follows the same pattern: it is built once per component and exposed
    // under the IServiceAvailabilityUpdateDataStore type.
    this.bindServiceAvailabilityUpdateLocalDataStoreProvider = DoubleCheck.provider((Provider) serviceAvailabilityUpdateLocalDataStoreProvider);
    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    // The API is given the network provider, the Apollo operation factory and a mapper factory
    // created with no arguments.
    this.serviceAvailabilityUpdateApiProvider = ServiceAvailabilityUpdateApi_Factory.create(networkProvider, apolloOperationFactoryProvider, ServiceAvailabilityUpdateMapper_Factory.create());
    this.bindServiceAvailabilityUpdateApiProvider = DoubleCheck.provider((Provider) serviceAvailabilityUpdateApiProvider);
    this.serviceAvailabilityUpdateRemoteDataStoreProvider = ServiceAvailabilityUpdateRemoteDataStore_Factory.create(bindServiceAvailabilityUpdateApiProvider);
    // The remote store has the same interface type as the local one. Only the field holding it
    // tells them apart, so swapping the two arguments below would still compile.
    this.bindServiceAvailabilityUpdateRemoteDataStoreProvider = DoubleCheck.provider((Provider) serviceAvailabilityUpdateRemoteDataStoreProvider);
    // The data store factory is not wrapped, but it is requested only while building the
    // repository, which is memoized below. In practice that makes one per component.
    this.serviceAvailabilityUpdateDataStoreFactoryProvider = ServiceAvailabilityUpdateDataStoreFactory_Factory.create(bindServiceAvailabilityUpdateLocalDataStoreProvider, bindServiceAvailabilityUpdateRemoteDataStoreProvider);
    // The filter list and queue repositories come from the two sibling component APIs, not from
    // AppComponentApi.
    this.provideFilterListRepositoryProvider = new FilterListRepositoryProvider(appointmentFiltersComponentApiParam);
    this.appointmentQueueRepositoryProvider = new AppointmentQueueRepositoryProvider(appointmentQueuesComponentApiParam);
    // The repository combines the data store factory, two argument-free mapper factories, and the
    // filter and queue repositories.
    this.serviceAvailabilityUpdateRepositoryProvider = ServiceAvailabilityUpdateRepository_Factory.create(serviceAvailabilityUpdateDataStoreFactoryProvider, ServiceAvailabilityUpdateApiModelMapper_Factory.create(), ServiceAvailabilityConverter_Factory.create(), provideFilterListRepositoryProvider, appointmentQueueRepositoryProvider);
    // This single repository instance is both returned by serviceAvailabilityUpdateRepository()
    // and fed into the use case, so both paths see the same object.
    this.bindServiceAvailabilityuPDATERepositoryProvider = DoubleCheck.provider((Provider) serviceAvailabilityUpdateRepositoryProvider);
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIExecutionThreadProvider(appComponentApiParam);
    // The use case receives the work executor, the UI scheduler and the shared repository. Its
    // factory is unwrapped and would build a new use case per get(), yet its only consumer is the
    // memoized manager provider.
    this.flowServiceAvailabilityUpdatesUseCaseProvider = FlowServiceAvailabilityUpdatesUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindServiceAvailabilityuPDATERepositoryProvider);
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    // The manager is memoized, so the use case and session manager are resolved only on the first
    // serviceAvailabilityUpdateManager() call.
    this.provideServiceAvailabilityUpdateManagerProvider = DoubleCheck.provider(ServiceAvailabilityUpdateModule_ProvideServiceAvailabilityUpdateManagerFactory.create(flowServiceAvailabilityUpdatesUseCaseProvider, sessionManagerProvider));
  }

  @Override
  public IServiceAvailabilityUpdateRepository serviceAvailabilityUpdateRepository() {
    // The first call builds the whole chain: cache, local store, API, remote store, data store
    // factory and repository. Along the way it fetches the database, query factory, network
    // provider, operation factory and the two sibling repositories. Later calls return the same
    // repository.
    return bindServiceAvailabilityuPDATERepositoryProvider.get();
  }

  @Override
  public ServiceAvailabilityUpdateManager serviceAvailabilityUpdateManager() {
    // If the repository was not yet built, the first call here builds it too, because the use case
    // shares the same DoubleCheck provider. Every later call returns the same manager.
    return provideServiceAvailabilityUpdateManagerProvider.get();
  }

  /**
   * Every setter rejects null at once through Preconditions.checkNotNull. Setters may be called in
   * any order or repeated, and the last value wins.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    private AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentFiltersComponentApi(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
      return this;
    }

    public Builder appointmentQueuesComponentApi(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      this.appointmentQueuesComponentApi = Preconditions.checkNotNull(appointmentQueuesComponentApi);
      return this;
    }

    /**
     * All three APIs are required. A missing one makes build() throw IllegalStateException naming
     * the absent class, before any provider is wired.
     */
    public ServiceAvailabilityUpdateComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentQueuesComponentApi, AppointmentQueuesComponentApi.class);
      return new DaggerServiceAvailabilityUpdateComponent(appComponentApi, appointmentFiltersComponentApi, appointmentQueuesComponentApi);
    }
  }

  /**
   * Adapts a parent API accessor to a Provider. checkNotNullFromComponent throws
   * NullPointerException when the parent returns null, so a misconfigured parent fails at first
   * use rather than at build time.
   */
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

  /**
   * The provider class name repeats "Provider" because it supplies the NetworkProvider type. It
   * behaves exactly like the other AppComponentApi adapters.
   */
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

  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  /**
   * This adapter feeds the UIThreadScheduler read from UIExecutionThread() into the use case.
   */
  private static class UIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  /**
   * This adapter reads the session manager, which is used only by the memoized manager provider.
   */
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

  /**
   * The same adapter pattern, reading the filter list repository from the filters component API.
   */
  private static class FilterListRepositoryProvider implements Provider<IFilterListRepository> {
    private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    FilterListRepositoryProvider(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      this.appointmentFiltersComponentApi = appointmentFiltersComponentApi;
    }

    @Override
    public IFilterListRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.provideFilterListRepository());
    }
  }

  /**
   * The same adapter pattern for the queue repository. Only the repository factory holds this
   * provider.
   */
  private static class AppointmentQueueRepositoryProvider implements Provider<IAppointmentQueueRepository> {
    private final AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    AppointmentQueueRepositoryProvider(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      this.appointmentQueuesComponentApi = appointmentQueuesComponentApi;
    }

    @Override
    public IAppointmentQueueRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentQueuesComponentApi.appointmentQueueRepository());
    }
  }
}
