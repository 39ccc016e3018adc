/*
 * Assembles the object graph behind the enforced-appointment screen from eight upstream component
 * APIs. The Builder collects and null-checks those APIs, and build() passes them to the private
 * constructor. The constructor keeps seven of them and calls initialize() to link providers in
 * dependency order. The upcoming-appointment API is read only inside initialize(). Providers
 * wrapped in DoubleCheck cache their first instance for the life of this component, while
 * unwrapped ones build a fresh object on each get(). enforcedAppointmentRepository() and inject()
 * are the only public ways into the graph.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_enforced.data.EnforcedAppointmentRepository;
import com.elravia.telemed.components.appointment_enforced.data.EnforcedAppointmentRepository_Factory;
import com.elravia.telemed.components.appointment_enforced.data.source.EnforcedAppointmentDataStoreFactory;
import com.elravia.telemed.components.appointment_enforced.data.source.EnforcedAppointmentDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_enforced.data.source.IEnforcedAppointmentDataStore;
import com.elravia.telemed.components.appointment_enforced.data.source.MockEnforcedAppointmentDataStore_Factory;
import com.elravia.telemed.components.appointment_enforced.domain.interactor.FlowCallTickTimeUseCase;
import com.elravia.telemed.components.appointment_enforced.domain.interactor.FlowCallTickTimeUseCase_Factory;
import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository;
import com.elravia.telemed.components.appointment_enforced.presentation.view.EnforcedAppointmentFragment;
import com.elravia.telemed.components.appointment_enforced.presentation.view.EnforcedAppointmentFragment_MembersInjector;
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedAppointmentViewModelFactory;
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedAppointmentViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedQueueViewModel;
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedQueueViewModel_Factory;
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponentApi;
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi;
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi;
import com.elravia.telemed.components.appointment_upcoming.domain.interactor.FlowUpcomingAppointmentCardListUseCase;
import com.elravia.telemed.components.appointment_upcoming.domain.interactor.FlowUpcomingAppointmentCardListUseCase_Factory;
import com.elravia.telemed.components.appointment_upcoming.domain.interactor.FlowWebSocketUpcomingAppointmentUseCase;
import com.elravia.telemed.components.appointment_upcoming.domain.interactor.FlowWebSocketUpcomingAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository;
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi;
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentCardMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentCardMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ConversationCardMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ExternalUserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.RoleResourceMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ScheduleMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter;
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponentApi;
import com.elravia.telemed.core.ClientTypeProvider;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Raw types are suppressed because initialize() casts concrete providers to raw Provider so they
 * can be stored under interface-typed fields such as Provider<IEnforcedAppointmentDataStore> or
 * Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEnforcedAppointmentComponent extends EnforcedAppointmentComponent {
  // Read directly only when injecting the fragment's main navigator; the app-level provider
  // adapters keep their own reference to the same object.
  private final AppComponentApi appComponentApi;

  // This field and the upstream API fields below are queried on every inject() call, not once at
  // construction, so each injection asks the upstream component again for its view model factory.
  private final ServiceSettingsComponentApi serviceSettingsComponentApi;

  private final AppointmentListComponentApi appointmentListComponentApi;

  private final AppointmentFetchingComponentApi appointmentFetchingComponentApi;

  private final AppointmentQueuesComponentApi appointmentQueuesComponentApi;

  private final SearchAppointmentsComponentApi searchAppointmentsComponentApi;

  private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;

  // The three data store fields each get their own DoubleCheck wrapper, so each caches separately
  // and the bindings do not share one cached wrapper.
  private Provider<IEnforcedAppointmentDataStore> bindLocalEnforcedAppointmentDataStoreProvider;

  private Provider<IEnforcedAppointmentDataStore> bindRemoteEnforcedAppointmentDataStoreProvider;

  private Provider<IEnforcedAppointmentDataStore> bindMockEnforcedAppointmentDataStoreProvider;

  // Not cached: each get() asks the app component for its NetworkProvider again.
  private Provider<NetworkProvider> networkProvider;

  private Provider<EnforcedAppointmentDataStoreFactory> enforcedAppointmentDataStoreFactoryProvider;

  // Unscoped: each get() builds a new repository, but code here reaches it only through the cached
  // wrapper below.
  private Provider<EnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider;

  // Cached wrapper, so repeated enforcedAppointmentRepository() calls on one component return the
  // same repository object.
  private Provider<IEnforcedAppointmentRepository> bindEnforcedAppointmentRepositoryProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  // The mapper providers are unscoped, so each new EnforcedQueueViewModel receives a freshly built
  // mapper chain.
  private Provider<ParticipantMapper> participantMapperProvider;

  private Provider<AppointmentSubjectMapper> appointmentSubjectMapperProvider;

  private Provider<AppointmentPartialGroupModelMapper> appointmentPartialGroupModelMapperProvider;

  private Provider<AppointmentGroupMapper> appointmentGroupMapperProvider;

  private Provider<AppointmentCardMapper> appointmentCardMapperProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  // The three use case providers are unscoped and are consumed only when the view model is first
  // created.
  private Provider<FlowCallTickTimeUseCase> flowCallTickTimeUseCaseProvider;

  private Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider;

  private Provider<FlowUpcomingAppointmentCardListUseCase> flowUpcomingAppointmentCardListUseCaseProvider;

  private Provider<FlowWebSocketUpcomingAppointmentUseCase> flowWebSocketUpcomingAppointmentUseCaseProvider;

  // Builds a new view model on each get(); the fragment sees only the cached wrapper below.
  private Provider<EnforcedQueueViewModel> enforcedQueueViewModelProvider;

  private Provider<ViewModel> bindEnforcedQueueViewModelProvider;

  // Holds a single entry keyed by EnforcedQueueViewModel.class; any other view model class has no
  // entry in this map.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<EnforcedAppointmentViewModelFactory> enforcedAppointmentViewModelFactoryProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<ClientTypeProvider> clientTypeProvider;

  // Unscoped and handed to the fragment as a Provider, so each get() by the fragment yields a new
  // adapter.
  private Provider<AppointmentListAdapter> appointmentListAdapterProvider;

  // Reached only from Builder.build(), which has already rejected null or missing arguments. The
  // assignment order below differs from the parameter order, which has no effect because each
  // assignment is independent.
  private DaggerEnforcedAppointmentComponent(AppComponentApi appComponentApiParam,
      AppointmentListComponentApi appointmentListComponentApiParam,
      ServiceSettingsComponentApi serviceSettingsComponentApiParam,
      AppointmentFetchingComponentApi appointmentFetchingComponentApiParam,
      UpcomingAppointmentComponentApi upcomingAppointmentComponentApiParam,
      AppointmentQueuesComponentApi appointmentQueuesComponentApiParam,
      AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      SearchAppointmentsComponentApi searchAppointmentsComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    this.appointmentListComponentApi = appointmentListComponentApiParam;
    this.searchAppointmentsComponentApi = searchAppointmentsComponentApiParam;
    this.serviceSettingsComponentApi = serviceSettingsComponentApiParam;
    this.appointmentQueuesComponentApi = appointmentQueuesComponentApiParam;
    this.appointmentFetchingComponentApi = appointmentFetchingComponentApiParam;
    this.appointmentFiltersComponentApi = appointmentFiltersComponentApiParam;

    // Runs last; initialize() reads only its parameters, so the provider fields are non-final and
    // stay null until this call returns.
    initialize(appComponentApiParam, appointmentListComponentApiParam, serviceSettingsComponentApiParam, appointmentFetchingComponentApiParam, upcomingAppointmentComponentApiParam, appointmentQueuesComponentApiParam, appointmentFiltersComponentApiParam, searchAppointmentsComponentApiParam);

  }

  // Each builder produces at most one component per build() call, and every component starts with
  // empty caches.
  public static Builder builder() {
    return new Builder();
  }

  // Each statement uses fields assigned above it, so order matters. Moving a line above the lines
  // it depends on would pass a still-null field into a factory's create().
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentListComponentApi appointmentListComponentApiParam,
      final ServiceSettingsComponentApi serviceSettingsComponentApiParam,
      final AppointmentFetchingComponentApi appointmentFetchingComponentApiParam,
      final UpcomingAppointmentComponentApi upcomingAppointmentComponentApiParam,
      final AppointmentQueuesComponentApi appointmentQueuesComponentApiParam,
      final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      final SearchAppointmentsComponentApi searchAppointmentsComponentApiParam) {
    // Local, remote and mock data store bindings are all backed by the mock data store.
    this.bindLocalEnforcedAppointmentDataStoreProvider = DoubleCheck.provider((Provider) MockEnforcedAppointmentDataStore_Factory.create());
    this.bindRemoteEnforcedAppointmentDataStoreProvider = DoubleCheck.provider((Provider) MockEnforcedAppointmentDataStore_Factory.create());
    this.bindMockEnforcedAppointmentDataStoreProvider = DoubleCheck.provider((Provider) MockEnforcedAppointmentDataStore_Factory.create());
    // Adapter that defers the app component lookup until get(), keeping construction free of
    // upstream calls.
    this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
    // Cached, so every repository built from it shares one data store factory with the three
    // stores and the network provider.
    this.enforcedAppointmentDataStoreFactoryProvider = DoubleCheck.provider(EnforcedAppointmentDataStoreFactory_Factory.create(bindLocalEnforcedAppointmentDataStoreProvider, bindRemoteEnforcedAppointmentDataStoreProvider, bindMockEnforcedAppointmentDataStoreProvider, networkProvider));
    this.enforcedAppointmentRepositoryProvider = EnforcedAppointmentRepository_Factory.create(enforcedAppointmentDataStoreFactoryProvider);
    // The raw cast lets the concrete EnforcedAppointmentRepository provider stand in for the
    // interface type; DoubleCheck then caches the first instance.
    this.bindEnforcedAppointmentRepositoryProvider = DoubleCheck.provider((Provider) enforcedAppointmentRepositoryProvider);
    this.sessionManagerProvider = new AppComponentApiSessionManagerProvider(appComponentApiParam);
    this.participantMapperProvider = ParticipantMapper_Factory.create(UserMapper_Factory.create());
    this.appointmentSubjectMapperProvider = AppointmentSubjectMapper_Factory.create(UserMapper_Factory.create(), ExternalUserMapper_Factory.create());
    this.appointmentPartialGroupModelMapperProvider = AppointmentPartialGroupModelMapper_Factory.create(appointmentSubjectMapperProvider);
    this.appointmentGroupMapperProvider = AppointmentGroupMapper_Factory.create(appointmentPartialGroupModelMapperProvider);
    // The card mapper combines the participant, subject and group mappers built above with four
    // dependency-free mapper factories.
    this.appointmentCardMapperProvider = AppointmentCardMapper_Factory.create(participantMapperProvider, appointmentSubjectMapperProvider, ConversationCardMapper_Factory.create(), RoleResourceMapper_Factory.create(), ServiceConfigMapper_Factory.create(), FilesPrerequisitesConfigMapper_Factory.create(), appointmentGroupMapperProvider);
    this.workThreadExecutorProvider = new AppComponentApiWorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new AppComponentApiUIExecutionThreadProvider(appComponentApiParam);
    // The tick use case receives both the work executor and the UI scheduler, which it uses for
    // its background and result threads.
    this.flowCallTickTimeUseCaseProvider = FlowCallTickTimeUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
    // This adapter keeps the upcoming-appointment API reachable after construction, even though
    // the component has no field for it.
    this.upcomingAppointmentRepositoryProvider = new UpcomingAppointmentComponentApiUpcomingAppointmentRepositoryProvider(upcomingAppointmentComponentApiParam);
    // This use case and the web-socket use case below share the same repository provider, so both
    // read from whatever object the upstream component returns.
    this.flowUpcomingAppointmentCardListUseCaseProvider = FlowUpcomingAppointmentCardListUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, upcomingAppointmentRepositoryProvider);
    this.flowWebSocketUpcomingAppointmentUseCaseProvider = FlowWebSocketUpcomingAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, upcomingAppointmentRepositoryProvider);
    this.enforcedQueueViewModelProvider = EnforcedQueueViewModel_Factory.create(sessionManagerProvider, appointmentCardMapperProvider, ScheduleMapper_Factory.create(), flowCallTickTimeUseCaseProvider, flowUpcomingAppointmentCardListUseCaseProvider, flowWebSocketUpcomingAppointmentUseCaseProvider);
    // Caching here means the view model factory gets the same EnforcedQueueViewModel from this
    // component on every lookup.
    this.bindEnforcedQueueViewModelProvider = DoubleCheck.provider((Provider) enforcedQueueViewModelProvider);
    // builder(1) sizes the map for exactly this one put; each added view model binding needs both
    // its own put and a matching size.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(EnforcedQueueViewModel.class, bindEnforcedQueueViewModelProvider).build();
    // Cached, so every fragment injected by this component shares one view model factory and,
    // through it, one queue view model.
    this.enforcedAppointmentViewModelFactoryProvider = DoubleCheck.provider(EnforcedAppointmentViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.userTypeProvider = new AppComponentApiUserTypeProvider(appComponentApiParam);
    this.clientTypeProvider = new AppComponentApiClientTypeProvider(appComponentApiParam);
    // The adapter's two dependencies come from the app component at each get(), so each new
    // adapter sees the current providers.
    this.appointmentListAdapterProvider = AppointmentListAdapter_Factory.create(userTypeProvider, clientTypeProvider);
  }

  // The first call triggers construction of the data store factory and the repository; later calls
  // return the cached repository.
  @Override
  public IEnforcedAppointmentRepository enforcedAppointmentRepository() {
    return bindEnforcedAppointmentRepositoryProvider.get();
  }

  @Override
  public void inject(EnforcedAppointmentFragment fragment) {
    injectEnforcedAppointmentFragment(fragment);
  }

  // Sets nine members. Its own view model factory comes from the local cache, the other six
  // factories and the navigator are fetched from upstream components at call time, and the adapter
  // is passed as a provider rather than as an instance.
  private EnforcedAppointmentFragment injectEnforcedAppointmentFragment(
      EnforcedAppointmentFragment instance) {
    EnforcedAppointmentFragment_MembersInjector.injectEnforcedAppointmentViewModelFactory(instance, enforcedAppointmentViewModelFactoryProvider.get());
    // checkNotNullFromComponent throws a NullPointerException if the upstream component returns
    // null, so a missing factory fails at injection rather than later inside the fragment.
    EnforcedAppointmentFragment_MembersInjector.injectAppointmentListViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentListComponentApi.provideViewModelFactory()));
    EnforcedAppointmentFragment_MembersInjector.injectAppointmentSearchVMFactory(instance, Preconditions.checkNotNullFromComponent(searchAppointmentsComponentApi.appointmentSearchVMFactory()));
    EnforcedAppointmentFragment_MembersInjector.injectServiceSettingsViewModelFactory(instance, Preconditions.checkNotNullFromComponent(serviceSettingsComponentApi.provideServiceSettingsViewModelFactory()));
    EnforcedAppointmentFragment_MembersInjector.injectAppointmentQueuesViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentQueuesComponentApi.appointmentQueuesViewModelFactory()));
    EnforcedAppointmentFragment_MembersInjector.injectAppointmentFetchingViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentFetchingComponentApi.appointmentFetchingViewModelFactory()));
    EnforcedAppointmentFragment_MembersInjector.injectFilterViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.filterViewModelFactory()));
    EnforcedAppointmentFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
    // The provider itself is injected, so the fragment decides when and how often adapters are
    // created.
    EnforcedAppointmentFragment_MembersInjector.injectAppointmentListAdapterProvider(instance, appointmentListAdapterProvider);
    return instance;
  }

  // Bridges an AppComponentApi accessor to Provider; nothing is cached, so each get() repeats the
  // upstream call and its null check.
  private static class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      // A null NetworkProvider from the app component raises a NullPointerException here, on first
      // use rather than at build time.
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  // Same bridging pattern for the session manager, which the queue view model receives at
  // creation.
  private static class AppComponentApiSessionManagerProvider implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiSessionManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  // Supplies the background executor shared by all three use cases.
  private static class AppComponentApiWorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiWorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  // Supplies the UI scheduler shared by all three use cases; the accessor name is used as declared
  // on AppComponentApi.
  private static class AppComponentApiUIExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUIExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  // The only holder of the upcoming-appointment API after construction; each get() asks that
  // component for its repository.
  private static class UpcomingAppointmentComponentApiUpcomingAppointmentRepositoryProvider implements Provider<IUpcomingAppointmentRepository> {
    private final UpcomingAppointmentComponentApi upcomingAppointmentComponentApi;

    UpcomingAppointmentComponentApiUpcomingAppointmentRepositoryProvider(
        UpcomingAppointmentComponentApi upcomingAppointmentComponentApi) {
      this.upcomingAppointmentComponentApi = upcomingAppointmentComponentApi;
    }

    @Override
    public IUpcomingAppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(upcomingAppointmentComponentApi.upcomingAppointmentRepository());
    }
  }

  // Feeds the adapter provider; a null from the app component fails at adapter creation.
  private static class AppComponentApiUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  // Feeds the adapter provider alongside the user type provider.
  private static class AppComponentApiClientTypeProvider implements Provider<ClientTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiClientTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ClientTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.clientTypeProvider());
    }
  }

  // Collects all eight upstream APIs. Setters reject null right away, a repeated setter call
  // overwrites the earlier value, and build() rejects any API left unset.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentListComponentApi appointmentListComponentApi;

    private ServiceSettingsComponentApi serviceSettingsComponentApi;

    private AppointmentFetchingComponentApi appointmentFetchingComponentApi;

    private UpcomingAppointmentComponentApi upcomingAppointmentComponentApi;

    private AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    private SearchAppointmentsComponentApi searchAppointmentsComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Preconditions.checkNotNull throws a NullPointerException here, so a null API is caught at
      // the setter that received it.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentListComponentApi(
        AppointmentListComponentApi appointmentListComponentApi) {
      this.appointmentListComponentApi = Preconditions.checkNotNull(appointmentListComponentApi);
      return this;
    }

    public Builder serviceSettingsComponentApi(
        ServiceSettingsComponentApi serviceSettingsComponentApi) {
      this.serviceSettingsComponentApi = Preconditions.checkNotNull(serviceSettingsComponentApi);
      return this;
    }

    public Builder appointmentFetchingComponentApi(
        AppointmentFetchingComponentApi appointmentFetchingComponentApi) {
      this.appointmentFetchingComponentApi = Preconditions.checkNotNull(appointmentFetchingComponentApi);
      return this;
    }

    public Builder upcomingAppointmentComponentApi(
        UpcomingAppointmentComponentApi upcomingAppointmentComponentApi) {
      this.upcomingAppointmentComponentApi = Preconditions.checkNotNull(upcomingAppointmentComponentApi);
      return this;
    }

    public Builder appointmentQueuesComponentApi(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      this.appointmentQueuesComponentApi = Preconditions.checkNotNull(appointmentQueuesComponentApi);
      return this;
    }

    public Builder appointmentFiltersComponentApi(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
      return this;
    }

    public Builder searchAppointmentsComponentApi(
        SearchAppointmentsComponentApi searchAppointmentsComponentApi) {
      this.searchAppointmentsComponentApi = Preconditions.checkNotNull(searchAppointmentsComponentApi);
      return this;
    }

    /**
     * Checks run in the listed order, so only the first missing API is reported, as an
     * IllegalStateException naming that class.
     */
    public EnforcedAppointmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentListComponentApi, AppointmentListComponentApi.class);
      Preconditions.checkBuilderRequirement(serviceSettingsComponentApi, ServiceSettingsComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentFetchingComponentApi, AppointmentFetchingComponentApi.class);
      Preconditions.checkBuilderRequirement(upcomingAppointmentComponentApi, UpcomingAppointmentComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentQueuesComponentApi, AppointmentQueuesComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
      Preconditions.checkBuilderRequirement(searchAppointmentsComponentApi, SearchAppointmentsComponentApi.class);
      // Each call builds a new component with its own caches, so two builds share no scoped
      // instances.
      return new DaggerEnforcedAppointmentComponent(appComponentApi, appointmentListComponentApi, serviceSettingsComponentApi, appointmentFetchingComponentApi, upcomingAppointmentComponentApi, appointmentQueuesComponentApi, appointmentFiltersComponentApi, searchAppointmentsComponentApi);
    }
  }
}
