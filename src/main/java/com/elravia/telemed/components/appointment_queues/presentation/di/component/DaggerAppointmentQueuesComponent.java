/*
 * Wires the appointment-queue feature's object graph with Dagger. The builder takes two parent
 * component APIs, and initialize links providers in dependency order: network and database access,
 * then the API and cache, the data stores, the repository, the use cases, and finally the view
 * models and managers. Each public accessor only calls get() on one of those providers, so nothing
 * is built until it is first requested. Providers wrapped in DoubleCheck keep their first instance
 * for the life of this component, so every consumer reached through this component shares the same
 * repository, count providers, view models and managers. Objects owned by the parent APIs are
 * fetched through small adapter classes that ask the parent on every get() and reject null
 * results.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_queues.data.AppointmentQueueRepository;
import com.elravia.telemed.components.appointment_queues.data.AppointmentQueueRepository_Factory;
import com.elravia.telemed.components.appointment_queues.data.cache.AppointmentQueueCache;
import com.elravia.telemed.components.appointment_queues.data.cache.AppointmentQueueCache_Factory;
import com.elravia.telemed.components.appointment_queues.data.cache.IAppointmentQueueCache;
import com.elravia.telemed.components.appointment_queues.data.mapper.GetSessionStatusQueryToTypeMapper_Factory;
import com.elravia.telemed.components.appointment_queues.data.network.AppointmentQueueApi;
import com.elravia.telemed.components.appointment_queues.data.network.AppointmentQueueApi_Factory;
import com.elravia.telemed.components.appointment_queues.data.network.IAppointmentQueueApi;
import com.elravia.telemed.components.appointment_queues.data.provider.AppointmentQueueCountProvider;
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider;
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueDataStoreFactory;
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueLocalDataStore;
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueRemoteDataStore;
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_queues.data.source.IAppointmentQueueDataStore;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowAppointmentCountUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowAppointmentCountUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedOngoingQueueCountUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedOngoingQueueCountUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedQueueSizeUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedQueueSizeUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowListTypeUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowListTypeUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowUnenforcedQueueCountUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowUnenforcedQueueCountUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowWebSocketListTypeUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowWebSocketListTypeUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetQueuesSizesUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetQueuesSizesUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetWebSocketQueuesSizesUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetWebSocketQueuesSizesUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.interactor.SetListTypeUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.SetListTypeUseCase_Factory;
import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesModule_ProvideAppointmentCountProviderFactory;
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesModule_ProvideAppointmentQueueCountProviderFactory;
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesModule_ProvideAppointmentsTabsNavigatorFactory;
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesModule_ProvideEnforcedQueueSizeUpdateManagerFactory;
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesModule_ProvideQueueSwitchesManagerFactory;
import com.elravia.telemed.components.appointment_queues.presentation.manager.QueueSwitchesManager;
import com.elravia.telemed.components.appointment_queues.presentation.manager.WebSocketQueuesSizesUpdateManager;
import com.elravia.telemed.components.appointment_queues.presentation.manager.WebSocketQueuesSizesUpdateManager_MembersInjector;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel_Factory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel_Factory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.TotalQueueCountViewModel;
import com.elravia.telemed.components.appointment_queues.presentation.view_model.TotalQueueCountViewModel_Factory;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.presentation.view.AppointmentsTabsNavigator;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Suppressed because initialize widens providers of concrete classes to providers of their
 * interfaces with raw (Provider) casts, which would otherwise raise unchecked and raw-type
 * warnings.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppointmentQueuesComponent extends AppointmentQueuesComponent {
  // Kept after construction only for injectWebSocketQueuesSizesUpdateManager, which reads the
  // session manager directly from the parent instead of going through sessionManagerProvider.
  private final AppComponentApi appComponentApi;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  // A cached wrapper around appointmentQueueApiProvider, typed as the interface. The remote data
  // store receives this wrapper, so all remote access in this component goes through one API
  // instance.
  private Provider<IAppointmentQueueApi> provideAppointmentQueueApiProvider;

  private Provider<IAppointmentQueueCache> provideAppointmentQueueCacheProvider;

  private Provider<Context> contextProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<AppointmentQueueApi> appointmentQueueApiProvider;

  // The same cached instance is passed to AppointmentQueueApi and returned by
  // appointmentCountProvider(), so the API and outside callers hold one shared object.
  private Provider<FilteredAppointmentCountProvider> provideAppointmentCountProvider;

  private Provider<AppointmentQueueRemoteDataStore> appointmentQueueRemoteDataStoreProvider;

  private Provider<IAppointmentQueueDataStore> provideAppointmentQueueRemoteDataStoreProvider;

  private Provider<AppointmentQueueCache> appointmentQueueCacheProvider;

  private Provider<AppointmentQueueLocalDataStore> appointmentQueueLocalDataStoreProvider;

  private Provider<IAppointmentQueueDataStore> provideAppointmentQueueLocalDataStoreProvider;

  private Provider<AppointmentQueueDataStoreFactory> appointmentQueueDataStoreFactoryProvider;

  private Provider<AppointmentQueueRepository> appointmentQueueRepositoryProvider;

  // This is the single repository instance in this component; every use case below receives this
  // provider rather than the uncached appointmentQueueRepositoryProvider.
  private Provider<IAppointmentQueueRepository> provideAppointmentQueueRepositoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  // Not cached, so each get() builds a new use case. It is only reached when the cached list-type
  // view model is first built, so in practice one instance results.
  private Provider<SetListTypeUseCase> setListTypeUseCaseProvider;

  private Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private Provider<FlowListTypeUseCase> flowListTypeUseCaseProvider;

  private Provider<AppointmentListTypeViewModel> appointmentListTypeViewModelProvider;

  private Provider<ViewModel> provideAppointmentsListTypeViewModelProvider;

  private Provider<FlowAppointmentCountUseCase> flowAppointmentCountUseCaseProvider;

  private Provider<AppointmentCountViewModel> appointmentCountViewModelProvider;

  private Provider<ViewModel> provideAppointmentCountViewModelProvider;

  private Provider<GetQueuesSizesUseCase> getQueuesSizesUseCaseProvider;

  private Provider<FlowUnenforcedQueueCountUseCase> flowUnenforcedQueueCountUseCaseProvider;

  private Provider<FlowEnforcedOngoingQueueCountUseCase> flowEnforcedOngoingQueueCountUseCaseProvider;

  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  private Provider<IFilterListRepository> provideFilterListRepositoryProvider;

  private Provider<FlowEnforcedQueueSizeUseCase> flowEnforcedQueueSizeUseCaseProvider;

  private Provider<TotalQueueCountViewModel> totalQueueCountViewModelProvider;

  private Provider<ViewModel> provideAppointmentQueueSizeViewModelProvider;

  // Maps each view model class to its cached provider. It holds exactly the three keys put in
  // initialize.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentQueuesViewModelFactory> appointmentQueuesViewModelFactoryProvider;

  private Provider<FlowWebSocketListTypeUseCase> flowWebSocketListTypeUseCaseProvider;

  private Provider<QueueSwitchesManager> provideQueueSwitchesManagerProvider;

  private Provider<GetWebSocketQueuesSizesUseCase> getWebSocketQueuesSizesUseCaseProvider;

  private Provider<WebSocketQueuesSizesUpdateManager> provideEnforcedQueueSizeUpdateManagerProvider;

  private Provider<AppointmentsTabsNavigator> provideAppointmentsTabsNavigatorProvider;

  // Shared in the same way as provideAppointmentCountProvider: the API receives it, and
  // appointmentQueueCountProvider() returns the same instance.
  private Provider<AppointmentQueueCountProvider> provideAppointmentQueueCountProvider;

  // Private, so the only way in is Builder.build, which has already rejected missing dependencies.
  // initialize must finish before any accessor runs, because every accessor dereferences a
  // provider field that is null until then.
  private DaggerAppointmentQueuesComponent(AppComponentApi appComponentApiParam,
      AppointmentFiltersComponentApi appointmentFiltersComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    initialize(appComponentApiParam, appointmentFiltersComponentApiParam);

  }

  // Returns a fresh builder. Each component built from it keeps its own set of cached instances.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each create call captures the provider references as they stand at that
  // moment. A provider must therefore be assigned before any line that passes it on; moving a line
  // above its inputs would capture null and fail on the first get(). No feature object is created
  // in this method, only the provider chains.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam) {
    // These three adapters ask the parent API on every get(); nothing is cached at this level.
    this.networkProvider = new NetworkProviderProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new ApolloOperationFactoryProvider(appComponentApiParam);
    this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
    this.provideAppointmentQueueCountProvider = DoubleCheck.provider(AppointmentQueuesModule_ProvideAppointmentQueueCountProviderFactory.create());
    this.provideAppointmentCountProvider = DoubleCheck.provider(AppointmentQueuesModule_ProvideAppointmentCountProviderFactory.create());
    // The mapper factory is not cached, so each new API instance would get its own mapper. Because
    // the API is cached on the next line, only one is ever built.
    this.appointmentQueueApiProvider = AppointmentQueueApi_Factory.create(networkProvider, apolloOperationFactoryProvider, sessionManagerProvider, provideAppointmentQueueCountProvider, provideAppointmentCountProvider, GetSessionStatusQueryToTypeMapper_Factory.create());
    // DoubleCheck makes the API a single instance per component. The raw cast lets the concrete
    // provider be stored as Provider<IAppointmentQueueApi>.
    this.provideAppointmentQueueApiProvider = DoubleCheck.provider((Provider) appointmentQueueApiProvider);
    this.appointmentQueueRemoteDataStoreProvider = AppointmentQueueRemoteDataStore_Factory.create(provideAppointmentQueueApiProvider);
    this.provideAppointmentQueueRemoteDataStoreProvider = DoubleCheck.provider((Provider) appointmentQueueRemoteDataStoreProvider);
    this.contextProvider = new ContextProvider(appComponentApiParam);
    this.appointmentDatabaseProvider = new AppointmentDatabaseProvider(appComponentApiParam);
    // The cache is built from the parent's appointment database and the same session manager
    // adapter the API uses.
    this.appointmentQueueCacheProvider = AppointmentQueueCache_Factory.create(appointmentDatabaseProvider, sessionManagerProvider);
    this.provideAppointmentQueueCacheProvider = DoubleCheck.provider((Provider) appointmentQueueCacheProvider);
    this.appointmentQueueLocalDataStoreProvider = AppointmentQueueLocalDataStore_Factory.create(provideAppointmentQueueCacheProvider);
    this.provideAppointmentQueueLocalDataStoreProvider = DoubleCheck.provider((Provider) appointmentQueueLocalDataStoreProvider);
    // The data store factory receives both cached stores plus the network provider, and is cached
    // itself. As a result, the remote and local stores it hands out are always the same two
    // instances.
    this.appointmentQueueDataStoreFactoryProvider = DoubleCheck.provider(AppointmentQueueDataStoreFactory_Factory.create(provideAppointmentQueueRemoteDataStoreProvider, provideAppointmentQueueLocalDataStoreProvider, networkProvider));
    // The repository takes the network provider and the cached data store factory. It is cached on
    // the next line, and only that cached provider is used from here on.
    this.appointmentQueueRepositoryProvider = AppointmentQueueRepository_Factory.create(networkProvider, appointmentQueueDataStoreFactoryProvider);
    this.provideAppointmentQueueRepositoryProvider = DoubleCheck.provider((Provider) appointmentQueueRepositoryProvider);
    // The work executor and UI scheduler are passed together to most use cases below.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new UIThreadSchedulerProvider(appComponentApiParam);
    this.setListTypeUseCaseProvider = SetListTypeUseCase_Factory.create(provideAppointmentQueueRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
    // Only the two list-type flow use cases receive the socket executor; the other use cases get
    // the work executor.
    this.socketThreadExecutorProvider = new SocketThreadExecutorProvider(appComponentApiParam);
    this.flowListTypeUseCaseProvider = FlowListTypeUseCase_Factory.create(provideAppointmentQueueRepositoryProvider, socketThreadExecutorProvider, UIExecutionThreadProvider);
    this.appointmentListTypeViewModelProvider = AppointmentListTypeViewModel_Factory.create(setListTypeUseCaseProvider, flowListTypeUseCaseProvider);
    // Caching here means the view model factory hands out one AppointmentListTypeViewModel per
    // component, no matter how often that class is requested.
    this.provideAppointmentsListTypeViewModelProvider = DoubleCheck.provider((Provider) appointmentListTypeViewModelProvider);
    // FlowAppointmentCountUseCase, like GetQueuesSizesUseCase and the two count flows below, takes
    // its arguments in the order work executor, UI scheduler, repository. This is the reverse of
    // the list-type use cases, which take the repository first.
    this.flowAppointmentCountUseCaseProvider = FlowAppointmentCountUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentQueueRepositoryProvider);
    this.appointmentCountViewModelProvider = AppointmentCountViewModel_Factory.create(flowAppointmentCountUseCaseProvider);
    this.provideAppointmentCountViewModelProvider = DoubleCheck.provider((Provider) appointmentCountViewModelProvider);
    this.getQueuesSizesUseCaseProvider = GetQueuesSizesUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentQueueRepositoryProvider);
    this.flowUnenforcedQueueCountUseCaseProvider = FlowUnenforcedQueueCountUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentQueueRepositoryProvider);
    this.flowEnforcedOngoingQueueCountUseCaseProvider = FlowEnforcedOngoingQueueCountUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentQueueRepositoryProvider);
    // The IO scheduler and the filter repository go only to FlowEnforcedQueueSizeUseCase, which
    // takes the IO scheduler where its siblings take the UI scheduler.
    this.IOExecutionThreadProvider = new IOWorkThreadSchedulerProvider(appComponentApiParam);
    // This is the only dependency taken from the second parent API.
    this.provideFilterListRepositoryProvider = new FilterListRepositoryProvider(appointmentFiltersComponentApiParam);
    this.flowEnforcedQueueSizeUseCaseProvider = FlowEnforcedQueueSizeUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, provideAppointmentQueueRepositoryProvider, provideFilterListRepositoryProvider);
    // The total-count view model combines four use cases: one snapshot of queue sizes and three
    // count flows.
    this.totalQueueCountViewModelProvider = TotalQueueCountViewModel_Factory.create(getQueuesSizesUseCaseProvider, flowUnenforcedQueueCountUseCaseProvider, flowEnforcedOngoingQueueCountUseCaseProvider, flowEnforcedQueueSizeUseCaseProvider);
    this.provideAppointmentQueueSizeViewModelProvider = DoubleCheck.provider((Provider) totalQueueCountViewModelProvider);
    // builder(3) is sized for the three put calls. Fetching the map yields providers, not view
    // models. For example, looking up AppointmentCountViewModel.class returns
    // provideAppointmentCountViewModelProvider; its first get() builds the view model, and later
    // calls return that same object.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(AppointmentListTypeViewModel.class, provideAppointmentsListTypeViewModelProvider).put(AppointmentCountViewModel.class, provideAppointmentCountViewModelProvider).put(TotalQueueCountViewModel.class, provideAppointmentQueueSizeViewModelProvider).build();
    // The view model factory is cached and receives the map provider, not the map itself.
    this.appointmentQueuesViewModelFactoryProvider = DoubleCheck.provider(AppointmentQueuesViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.flowWebSocketListTypeUseCaseProvider = FlowWebSocketListTypeUseCase_Factory.create(provideAppointmentQueueRepositoryProvider, socketThreadExecutorProvider, UIExecutionThreadProvider);
    // The queue switches manager is built by the module from the socket-based list-type flow and
    // cached, so queueSwitchesManager() always returns one instance.
    this.provideQueueSwitchesManagerProvider = DoubleCheck.provider(AppointmentQueuesModule_ProvideQueueSwitchesManagerFactory.create(flowWebSocketListTypeUseCaseProvider));
    this.getWebSocketQueuesSizesUseCaseProvider = GetWebSocketQueuesSizesUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentQueueRepositoryProvider);
    // The update manager is built by the module from GetWebSocketQueuesSizesUseCase and cached.
    // Its session manager is not set here; that happens only through inject.
    this.provideEnforcedQueueSizeUpdateManagerProvider = DoubleCheck.provider(AppointmentQueuesModule_ProvideEnforcedQueueSizeUpdateManagerFactory.create(getWebSocketQueuesSizesUseCaseProvider));
    // The navigator is built from the parent's context and cached, so repeated calls to
    // appointmentsTabsNavigator() return the same object.
    this.provideAppointmentsTabsNavigatorProvider = DoubleCheck.provider(AppointmentQueuesModule_ProvideAppointmentsTabsNavigatorFactory.create(contextProvider));
  }

  @Override
  public AppointmentQueuesViewModelFactory appointmentQueuesViewModelFactory() {
    // The first call builds the cached factory. Building it does not create any view model; those
    // are created only when looked up through the map.
    return appointmentQueuesViewModelFactoryProvider.get();
  }

  @Override
  public IAppointmentQueueRepository appointmentQueueRepository() {
    // Returns the same repository instance that every use case in this component was given.
    return provideAppointmentQueueRepositoryProvider.get();
  }

  @Override
  public QueueSwitchesManager queueSwitchesManager() {
    return provideQueueSwitchesManagerProvider.get();
  }

  @Override
  public WebSocketQueuesSizesUpdateManager enforcedQueueSizeUpdateManager() {
    return provideEnforcedQueueSizeUpdateManagerProvider.get();
  }

  @Override
  public AppointmentQueueCountProvider appointmentQueueCountProvider() {
    return provideAppointmentQueueCountProvider.get();
  }

  @Override
  public FilteredAppointmentCountProvider appointmentCountProvider() {
    return provideAppointmentCountProvider.get();
  }

  @Override
  public AppointmentsTabsNavigator appointmentsTabsNavigator() {
    return provideAppointmentsTabsNavigatorProvider.get();
  }

  @Override
  public void inject(WebSocketQueuesSizesUpdateManager webSocketQueuesSizesUpdateManager) {
    // Sets members on an instance supplied by the caller; only the session manager is filled in.
    injectWebSocketQueuesSizesUpdateManager(webSocketQueuesSizesUpdateManager);
  }

  private WebSocketQueuesSizesUpdateManager injectWebSocketQueuesSizesUpdateManager(
      WebSocketQueuesSizesUpdateManager instance) {
    // The parent is queried on each call. A null result raises NullPointerException instead of
    // storing null in the instance.
    WebSocketQueuesSizesUpdateManager_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager()));
    // The return value is ignored by inject; the instance is changed in place.
    return instance;
  }

  // Both setters must be called before build. Calling a setter again replaces the earlier value.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // A null argument fails here at once with NullPointerException, not later in build.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentFiltersComponentApi(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      // Null is rejected the same way as in appComponentApi.
      this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
      return this;
    }

    /**
     * If either dependency was never set, build throws IllegalStateException naming that class.
     * Calling build twice yields two separate components, each with its own cached instances.
     */
    public AppointmentQueuesComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
      return new DaggerAppointmentQueuesComponent(appComponentApi, appointmentFiltersComponentApi);
    }
  }

  // Adapts the parent's networkProvider() to a Provider. It is used by the API, the data store
  // factory and the repository.
  private static class NetworkProviderProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    NetworkProviderProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public NetworkProvider get() {
      // Asks the parent on every get(), so any caching depends on the parent; a null result throws
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  // Adapts the parent's apolloOperationFactory(); only AppointmentQueueApi consumes it.
  private static class ApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactoryProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  // Adapts the parent's sessionManager() for the API and the cache. inject bypasses this adapter
  // and calls the parent directly.
  private static class SessionManagerProvider implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    SessionManagerProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  // Adapts the parent's context() for the tabs navigator only.
  private static class ContextProvider implements Provider<Context> {
    private final AppComponentApi appComponentApi;

    ContextProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.context());
    }
  }

  // Adapts the parent's appointmentDatabase(), which only AppointmentQueueCache consumes.
  private static class AppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  // Adapts the parent's workThreadExecutor(), the executor shared by most use cases.
  private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    WorkThreadExecutorProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  // Adapts the parent's UIExecutionThread(), passed to every use case except
  // FlowEnforcedQueueSizeUseCase.
  private static class UIThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    UIThreadSchedulerProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  // Adapts the parent's socketThreadExecutor() for the two list-type flow use cases.
  private static class SocketThreadExecutorProvider implements Provider<SocketThreadExecutor> {
    private final AppComponentApi appComponentApi;

    SocketThreadExecutorProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public SocketThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.socketThreadExecutor());
    }
  }

  // Adapts the parent's IOExecutionThread(); FlowEnforcedQueueSizeUseCase is its only consumer.
  private static class IOWorkThreadSchedulerProvider implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    IOWorkThreadSchedulerProvider(AppComponentApi appComponentApi) {this.appComponentApi = appComponentApi;}

    @Override
    public IOWorkThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }

  // The only adapter backed by the filters API rather than the app API. Like the others, it
  // queries its parent on every get().
  private static class FilterListRepositoryProvider implements Provider<IFilterListRepository> {
    private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    FilterListRepositoryProvider(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {this.appointmentFiltersComponentApi = appointmentFiltersComponentApi;}

    @Override
    public IFilterListRepository get() {
      // A null repository from the filters API throws NullPointerException when the enforced queue
      // size use case is built.
      return Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.provideFilterListRepository());
    }
  }
}
