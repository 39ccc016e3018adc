/*
 * Wires the appointment-group feature's objects from two parent components and exposes its
 * repository and view-model factory. A Builder takes the app-level and appointment-list-level
 * APIs, and initialize() chains providers in dependency order. The network API feeds a remote data
 * store, and the list component's appointment cache feeds a local one. Both stores feed a
 * data-store factory, which with the mappers feeds the repository, then the updates use case, the
 * view model, a one-entry class-to-provider map and finally the view-model factory. Providers
 * wrapped with DoubleCheck keep one lazily created instance per component object.
 */
package com.elravia.telemed.components.appointment_group.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_group.data.GroupAppointmentRepository;
import com.elravia.telemed.components.appointment_group.data.GroupAppointmentRepository_Factory;
import com.elravia.telemed.components.appointment_group.data.mapper.AppointmentGroupCurrentAppointmentUpdateMapper_Factory;
import com.elravia.telemed.components.appointment_group.data.mapper.AppointmentGroupUpdateMapper_Factory;
import com.elravia.telemed.components.appointment_group.data.network.AppointmentGroupApi;
import com.elravia.telemed.components.appointment_group.data.network.AppointmentGroupApi_Factory;
import com.elravia.telemed.components.appointment_group.data.network.IAppointmentGroupApi;
import com.elravia.telemed.components.appointment_group.data.source.AppointmentGroupDataStoreFactory;
import com.elravia.telemed.components.appointment_group.data.source.AppointmentGroupDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_group.data.source.IAppointmentGroupDataStore;
import com.elravia.telemed.components.appointment_group.data.source.LocalAppointmentGroupDataStore;
import com.elravia.telemed.components.appointment_group.data.source.LocalAppointmentGroupDataStore_Factory;
import com.elravia.telemed.components.appointment_group.data.source.RemoteAppointmentGroupDataStore;
import com.elravia.telemed.components.appointment_group.data.source.RemoteAppointmentGroupDataStore_Factory;
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowGroupsUpdatesUseCase;
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowGroupsUpdatesUseCase_Factory;
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository;
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModel;
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModelFactory;
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModel_Factory;
import com.elravia.telemed.components.appointments.data.cache.IAppointmentCache;
import com.elravia.telemed.components.appointments.data.mapper.AnamnesisApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationStatusHistoryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.CurrentAppointmentInGroupUpdateApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.DiagnosticApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ExternalUserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.PrescriptionApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.RashApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ScheduleApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ServiceConfigSnapshotApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.SummaryApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.SummaryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.VitalsApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.PredictiveDialerConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppointmentGroupComponent extends AppointmentGroupComponent {
  /**
   * Each provider field is assigned exactly once, in initialize(), which only the constructor
   * calls; the field name keeps the parent API's method name as it stands.
   */
  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

  private Provider<AppointmentGroupApi> appointmentGroupApiProvider;

  private Provider<AppointmentGroupDataStoreFactory> appointmentGroupDataStoreFactoryProvider;

  private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;

  private Provider<AppointmentListGroupViewModelFactory> appointmentListGroupViewModelFactoryProvider;

  private Provider<AppointmentListGroupViewModel> appointmentListGroupViewModelProvider;

  private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

  /**
   * Interface-typed alias of appointmentGroupApiProvider, cached by DoubleCheck so that one API
   * object backs the remote data store of this component.
   */
  private Provider<IAppointmentGroupApi> bindApiProvider;

  private Provider<ViewModel> bindAppointmentListGroupViewModelProvider;

  private Provider<IAppointmentGroupDataStore> bindLocalDataStoreProvider;

  private Provider<IAppointmentGroupDataStore> bindRemoteDataStoreProvider;

  private Provider<IGroupAppointmentRepository> bindRepositoryProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<FlowGroupsUpdatesUseCase> flowGroupsUpdatesUseCaseProvider;

  private Provider<GroupAppointmentRepository> groupAppointmentRepositoryProvider;

  private Provider<LocalAppointmentGroupDataStore> localAppointmentGroupDataStoreProvider;

  /**
   * Holds a single entry, built in initialize(), keyed by AppointmentListGroupViewModel.class; no
   * other ViewModel class is present in it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  /**
   * Not cached here: each get() calls provideAppointmentCache() on the list component again, so
   * sharing of the cache depends on that component.
   */
  private Provider<IAppointmentCache> provideAppointmentCacheProvider;

  private Provider<RemoteAppointmentGroupDataStore> remoteAppointmentGroupDataStoreProvider;

  private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that both
   * parent APIs were supplied.
   */
  private DaggerAppointmentGroupComponent(AppComponentApi appComponentApiParam,
      AppointmentListComponentApi appointmentListComponentApiParam) {

    initialize(appComponentApiParam, appointmentListComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each factory receives the current value of the fields passed to it,
   * so a field read before its own assignment would be captured as null. The raw (Provider) casts
   * let a provider of a concrete class stand in for its interface binding, and the annotation
   * silences the unchecked warnings those casts raise.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentListComponentApi appointmentListComponentApiParam) {
    // These adapters do not cache; every get() goes back to the app component, and the factories
    // below call get() whenever they build an instance.
    this.networkProvider = new ComponentNetworkProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new ComponentApolloOperationFactory(appComponentApiParam);
    this.userTypeProvider = new ComponentUserTypeProvider(appComponentApiParam);
    // The two update mappers are passed as fresh factories here, not as fields, since nothing else
    // in this component uses them.
    this.appointmentGroupApiProvider = AppointmentGroupApi_Factory.create(networkProvider, apolloOperationFactoryProvider, AppointmentGroupCurrentAppointmentUpdateMapper_Factory.create(), AppointmentGroupUpdateMapper_Factory.create(), userTypeProvider);
    // DoubleCheck makes the first get() build the API and every later get() return that same
    // object, also across threads.
    this.bindApiProvider = DoubleCheck.provider((Provider) appointmentGroupApiProvider);
    this.remoteAppointmentGroupDataStoreProvider = RemoteAppointmentGroupDataStore_Factory.create((Provider) bindApiProvider);
    this.bindRemoteDataStoreProvider = DoubleCheck.provider((Provider) remoteAppointmentGroupDataStoreProvider);
    // The local store draws on the appointment list component, which is why build() requires that
    // component as well as the app one.
    this.provideAppointmentCacheProvider = new ComponentAppointmentCache(appointmentListComponentApiParam);
    this.localAppointmentGroupDataStoreProvider = LocalAppointmentGroupDataStore_Factory.create(provideAppointmentCacheProvider);
    this.bindLocalDataStoreProvider = DoubleCheck.provider((Provider) localAppointmentGroupDataStoreProvider);
    // Takes the cached remote and local stores, so every data-store factory instance, itself
    // cached, sees the same two stores.
    this.appointmentGroupDataStoreFactoryProvider = DoubleCheck.provider(AppointmentGroupDataStoreFactory_Factory.create(bindRemoteDataStoreProvider, bindLocalDataStoreProvider));
    // Mapper providers from here to the appointment mapper are not wrapped in DoubleCheck, so each
    // get() returns to its factory instead of a cached object; the subject mapper provider is
    // reused by both the partial group mapper and the appointment mapper.
    this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
    this.appointmentGroupPartialApiModelMapperProvider = AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider);
    this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(VitalsApiModelMapper_Factory.create(), AnamnesisApiModelMapper_Factory.create(), RashApiModelMapper_Factory.create(), DiagnosticApiModelMapper_Factory.create());
    this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(ServiceConfigApiModelMapper_Factory.create(), PredictiveDialerConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    // The appointment mapper pulls together eleven mappers; the group mapper passed last is the
    // same provider the repository also receives directly.
    this.appointmentApiModelMapperProvider = AppointmentApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), FileMetaDataApiModelMapper_Factory.create(), summaryApiModelMapperProvider, PrescriptionApiModelMapper_Factory.create(), serviceApiModelMapperProvider, ServiceConfigSnapshotApiModelMapper_Factory.create(), conversationApiModelMapperProvider, RoleResourceApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
    // The repository gets the cached data-store factory and, through it, the cached remote and
    // local stores.
    this.groupAppointmentRepositoryProvider = GroupAppointmentRepository_Factory.create(appointmentGroupDataStoreFactoryProvider, appointmentGroupApiModelMapperProvider, CurrentAppointmentInGroupUpdateApiModelMapper_Factory.create(), appointmentApiModelMapperProvider);
    // Caches the repository so groupAppointmentRepository() and the use case share one instance
    // per component.
    this.bindRepositoryProvider = DoubleCheck.provider((Provider) groupAppointmentRepositoryProvider);
    this.workThreadExecutorProvider = new ComponentWorkThreadExecutor(appComponentApiParam);
    this.IOExecutionThreadProvider = new ComponentIoScheduler(appComponentApiParam);
    this.sessionManagerProvider = new ComponentSessionManager(appComponentApiParam);
    // The use case provider is not cached, but each use case built from it receives the same
    // cached repository and the parent's executor, IO scheduler and session manager.
    this.flowGroupsUpdatesUseCaseProvider = FlowGroupsUpdatesUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, sessionManagerProvider, bindRepositoryProvider);
    this.appointmentListGroupViewModelProvider = AppointmentListGroupViewModel_Factory.create(flowGroupsUpdatesUseCaseProvider);
    // Because this wrapper caches, every lookup through the map below returns the same view model
    // object for the life of this component.
    this.bindAppointmentListGroupViewModelProvider = DoubleCheck.provider((Provider) appointmentListGroupViewModelProvider);
    // builder(1) sizes the map for one entry, matching the single put; adding another view model
    // here would need a larger capacity and its own provider.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentListGroupViewModel.class, bindAppointmentListGroupViewModelProvider).build();
    // The view-model factory receives the map provider and is itself cached, so
    // provideViewModelFactory() returns one factory per component.
    this.appointmentListGroupViewModelFactoryProvider = DoubleCheck.provider(AppointmentListGroupViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The first call builds the repository and, along the way, the API, both stores and the
   * data-store factory; later calls return the same object.
   */
  @Override
  public IGroupAppointmentRepository groupAppointmentRepository() {
    return bindRepositoryProvider.get();
  }

  /**
   * The first call builds the view-model factory only; the view model and its use case are built
   * on the first get() through the map.
   */
  @Override
  public AppointmentListGroupViewModelFactory provideViewModelFactory() {
    return appointmentListGroupViewModelFactoryProvider.get();
  }

  /**
   * Both setters must be called before build(); calling one twice keeps the last value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentListComponentApi appointmentListComponentApi;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here rather than later in build().
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Rejects null in the same way; this is the component that supplies the appointment cache for
     * the local store.
     */
    public Builder appointmentListComponentApi(
        AppointmentListComponentApi appointmentListComponentApi) {
      this.appointmentListComponentApi = Preconditions.checkNotNull(appointmentListComponentApi);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called.
     */
    public AppointmentGroupComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentListComponentApi, AppointmentListComponentApi.class);
      return new DaggerAppointmentGroupComponent(appComponentApi, appointmentListComponentApi);
    }
  }

  /**
   * Adapts the list component's cache method to a Provider, calling it anew on every get().
   */
  private static class ComponentAppointmentCache implements Provider<IAppointmentCache> {
    private final AppointmentListComponentApi appointmentListComponentApi;

    ComponentAppointmentCache(AppointmentListComponentApi appointmentListComponentApi) {
      this.appointmentListComponentApi = appointmentListComponentApi;
    }

    @Override
    public IAppointmentCache get() {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null, so a
      // missing binding fails at the point of use.
      return Preconditions.checkNotNullFromComponent(appointmentListComponentApi.provideAppointmentCache());
    }
  }

  /**
   * Same pattern for the operation factory handed to the group API.
   */
  private static class ComponentApolloOperationFactory implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ComponentApolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Supplies the IO scheduler given to the updates use case, read from the parent each time.
   */
  private static class ComponentIoScheduler implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    ComponentIoScheduler(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IOWorkThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }

  /**
   * Supplies the network provider given to the group API, read from the parent each time.
   */
  private static class ComponentNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    ComponentNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * Supplies the session manager given to the updates use case, read from the parent each time.
   */
  private static class ComponentSessionManager implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    ComponentSessionManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  /**
   * Supplies the user-type provider given to the group API, read from the parent each time.
   */
  private static class ComponentUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    ComponentUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  /**
   * Supplies the work-thread executor given to the updates use case; a null from the parent throws
   * at get().
   */
  private static class ComponentWorkThreadExecutor implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    ComponentWorkThreadExecutor(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }
}
