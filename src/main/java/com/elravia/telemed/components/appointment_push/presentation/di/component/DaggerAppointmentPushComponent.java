/*
 * Wires up the objects for the appointment push feature. A builder takes five dependency
 * components. `initialize` chains providers from them, and the provision methods hand out a
 * repository, a cache, a view model factory and two use cases. Outside services such as the
 * network provider, database, session manager and thread executors come through small bridge
 * providers that ask the dependency components again on every `get()`. Entity mappers feed the
 * push cache, which backs a local data store, while the push API backs a remote data store; both
 * stores meet in a data store factory that, with API and filter mappers, builds the repository.
 * The cache, API, both data stores, data store factory, repository, view model and view model
 * factory are each kept as one instance per component, while the use cases and mappers are created
 * anew on each request.
 */
package com.elravia.telemed.components.appointment_push.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache;
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi;
import com.elravia.telemed.components.appointment_push.data.AppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.data.AppointmentPushRepository_Factory;
import com.elravia.telemed.components.appointment_push.data.cache.AppointmentPushCache;
import com.elravia.telemed.components.appointment_push.data.cache.AppointmentPushCache_Factory;
import com.elravia.telemed.components.appointment_push.data.cache.IAppointmentPushCache;
import com.elravia.telemed.components.appointment_push.data.network.AppointmentPushApi;
import com.elravia.telemed.components.appointment_push.data.network.AppointmentPushApi_Factory;
import com.elravia.telemed.components.appointment_push.data.network.IAppointmentPushApi;
import com.elravia.telemed.components.appointment_push.data.source.AppointmentPushDataStoreFactory;
import com.elravia.telemed.components.appointment_push.data.source.AppointmentPushDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_push.data.source.IAppointmentPushDataStore;
import com.elravia.telemed.components.appointment_push.data.source.LocalAppointmentPushDataStore;
import com.elravia.telemed.components.appointment_push.data.source.LocalAppointmentPushDataStore_Factory;
import com.elravia.telemed.components.appointment_push.data.source.RemoteAppointmentPushDataStore;
import com.elravia.telemed.components.appointment_push.data.source.RemoteAppointmentPushDataStore_Factory;
import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentByIdUseCase;
import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentByIdUseCase_Factory;
import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentCountUseCase;
import com.elravia.telemed.components.appointment_push.domain.interactor.RefreshAppointmentByIdUseCase;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.presentation.notification.AppointmentUpdateHandler;
import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModel;
import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModelFactory;
import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModel_Factory;
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider;
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.AnamnesisEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentGroupEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentGroupPartialEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentSubjectEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentSubjectEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.DiagnosticEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ExternalUserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.RashEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ScheduleEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.VitalsEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupPartialRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupPartialRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.FilesPrerequisitesConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.PredictiveDialerConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigSnapshotEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AnamnesisApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationStatusHistoryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.DiagnosticApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ExternalUserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper_Factory;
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
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.mapper.AppointmentGroupFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.AssigneeFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.CloseReasonFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ConversationFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.DatesFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.FilterDataApiModelMapper;
import com.elravia.telemed.components.filters.data.mapper.FilterDataApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ScheduleFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ServiceFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.SortingFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.StateFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.components.participant.data.cache.IParticipantCache;
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one `Provider` field per binding. Every field except `appComponentApi` is assigned once
 * inside `initialize` and only read afterwards, so nothing here may be used before the constructor
 * has returned.
 */
public final class DaggerAppointmentPushComponent extends AppointmentPushComponent {
  /**
   * Shared by the push API and the data store factory. Each `get()` goes back to the app component
   * rather than holding a value.
   */
  private Provider<NetworkProvider> networkProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ServiceEntityMapper> serviceEntityMapperProvider;

  private Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<SummaryRelationMapper> summaryRelationMapperProvider;

  private Provider<AppointmentGroupPartialRelationMapper> appointmentGroupPartialRelationMapperProvider;

  private Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;

  private Provider<AppointmentEntityMapper> appointmentEntityMapperProvider;

  private Provider<AppointmentSubjectEntityMapper> appointmentSubjectEntityMapperProvider;

  private Provider<SummaryEntityMapper> summaryEntityMapperProvider;

  private Provider<IParticipantCache> participantCacheProvider;

  private Provider<IAppointmentCardsMemoryCache> appointmentMemoryCacheProvider;

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  /**
   * Builds a new cache on every `get()`. It is only reached through the single-instance wrapper
   * below, so callers never see more than one cache per component.
   */
  private Provider<AppointmentPushCache> appointmentPushCacheProvider;

  /**
   * The one cache object for this component. It is returned by `appointmentPushCache()` and also
   * passed into the local data store, so both hold the same instance.
   */
  private Provider<IAppointmentPushCache> bindAppointmentPushCacheProvider;

  private Provider<LocalAppointmentPushDataStore> localAppointmentPushDataStoreProvider;

  /**
   * One local data store instance, typed as the shared store interface so the data store factory
   * can take it beside the remote one.
   */
  private Provider<IAppointmentPushDataStore> bindLocalAppointmentPushDataStoreProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<FilteredAppointmentCountProvider> appointmentCountProvider;

  private Provider<AppointmentPushApi> appointmentPushApiProvider;

  private Provider<IAppointmentPushApi> bindAppointmentPushApiProvider;

  private Provider<RemoteAppointmentPushDataStore> remoteAppointmentPushDataStoreProvider;

  /**
   * One remote data store instance, built over the single push API object.
   */
  private Provider<IAppointmentPushDataStore> bindRemoteAppointmentPushDataStoreProvider;

  /**
   * One data store factory per component, built from the network provider and both single-instance
   * stores.
   */
  private Provider<AppointmentPushDataStoreFactory> appointmentPushDataStoreFactoryProvider;

  private Provider<IFilterListRepository> provideFilterListRepositoryProvider;

  private Provider<FilterDataApiModelMapper> filterDataApiModelMapperProvider;

  private Provider<FullAppointmentFilterApiModelMapper> fullAppointmentFilterApiModelMapperProvider;

  private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

  private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

  private Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<AppointmentPushRepository> appointmentPushRepositoryProvider;

  /**
   * The one repository instance. The view model's use case, both use case provision methods and
   * `appointmentPushRepository()` all read it, so they share one repository object.
   */
  private Provider<IAppointmentPushRepository> bindAppointmentPushRepositoryProvider;

  /**
   * Kept as a field, unlike the other four dependency components, because the two use case
   * provision methods read the executor and UI scheduler from it at call time.
   */
  private final AppComponentApi appComponentApi;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<GetAppointmentByIdUseCase> getAppointmentByIdUseCaseProvider;

  private Provider<AppointmentPushViewModel> appointmentPushViewModelProvider;

  private Provider<ViewModel> provideAppointmentPushViewModelProvider;

  /**
   * Maps each view model class to a provider of its instance. The factory looks a class up here to
   * build the view model it is asked for.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentPushViewModelFactory> appointmentPushViewModelFactoryProvider;

  /**
   * Private so that instances come only from `Builder.build()`, which has already checked that all
   * five components are set. The app component is stored before `initialize` runs, though
   * `initialize` itself works only from its parameters.
   */
  private DaggerAppointmentPushComponent(AppComponentApi appComponentApiParam,
      ParticipantComponentApi participantComponentApiParam,
      AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      AppointmentQueuesComponentApi appointmentQueuesComponentApiParam,
      AppointmentCrudComponentApi appointmentCrudComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    initialize(appComponentApiParam, participantComponentApiParam, appointmentFiltersComponentApiParam, appointmentQueuesComponentApiParam, appointmentCrudComponentApiParam);

  }

  /**
   * Each builder starts empty. All five setters must be called before `build()`, or `build()`
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each `create` call captures the provider
   * objects handed to it at that moment, so a field must be assigned before any later line passes
   * it on; otherwise the factory would hold null and fail on its first `get()`. No feature objects
   * are built here: they appear lazily when a provision method, or a provider that depends on
   * them, is first asked. The raw `Provider` casts let a provider of a concrete class serve as a
   * provider of its interface, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final ParticipantComponentApi participantComponentApiParam,
      final AppointmentFiltersComponentApi appointmentFiltersComponentApiParam,
      final AppointmentQueuesComponentApi appointmentQueuesComponentApiParam,
      final AppointmentCrudComponentApi appointmentCrudComponentApiParam) {
    // This and the other bridge providers hold a dependency component and call it on every
    // `get()`, so any reuse of the returned object is up to that component.
    this.networkProvider = new AppComponentNetworkProvider(appComponentApiParam);
    this.appointmentDatabaseProvider = new AppComponentAppointmentDatabaseProvider(appComponentApiParam);
    // Mapper factories like these are unscoped: every `get()` builds a fresh mapper. For example,
    // the user entity mapper factory is created separately for the subject, participant, subject
    // entity and cache graphs, and each gets its own mappers.
    this.serviceEntityMapperProvider = ServiceEntityMapper_Factory.create(ServiceConfigEmbeddedMapper_Factory.create(), PredictiveDialerConfigEmbeddedMapper_Factory.create(), FilesPrerequisitesConfigEmbeddedMapper_Factory.create());
    this.appointmentSubjectRelationMapperProvider = AppointmentSubjectRelationMapper_Factory.create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    // Reuses the participant mapper provider assigned on the previous line, so this line must stay
    // after it.
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory.create(participantEntityMapperProvider);
    this.summaryRelationMapperProvider = SummaryRelationMapper_Factory.create(VitalsEmbeddedMapper_Factory.create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory.create(), DiagnosticEntityMapper_Factory.create());
    // The partial group mapper depends on the subject relation mapper from above, and the full
    // group mapper on the next line depends on this one. All three lines must keep this order.
    this.appointmentGroupPartialRelationMapperProvider = AppointmentGroupPartialRelationMapper_Factory.create(appointmentSubjectRelationMapperProvider);
    this.appointmentGroupRelationMapperProvider = AppointmentGroupRelationMapper_Factory.create(appointmentGroupPartialRelationMapperProvider);
    // The appointment entity mapper combines ten inputs, six of them fields assigned earlier in
    // this method. Moving it above any of them would pass a null provider.
    this.appointmentEntityMapperProvider = AppointmentEntityMapper_Factory.create(appointmentSubjectRelationMapperProvider, participantEntityMapperProvider, ScheduleEntityMapper_Factory.create(), conversationEntityMapperProvider, FileMetaDataEntityMapper_Factory.create(), PrescriptionEntityMapper_Factory.create(), summaryRelationMapperProvider, serviceEntityMapperProvider, appointmentGroupRelationMapperProvider, ServiceConfigSnapshotEmbeddedMapper_Factory.create());
    this.appointmentSubjectEntityMapperProvider = AppointmentSubjectEntityMapper_Factory.create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
    this.summaryEntityMapperProvider = SummaryEntityMapper_Factory.create(VitalsEmbeddedMapper_Factory.create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory.create());
    // The next two bridges read from the participant and CRUD components. Both are used only as
    // inputs of the push cache.
    this.participantCacheProvider = new ParticipantCacheProvider(participantComponentApiParam);
    this.appointmentMemoryCacheProvider = new AppointmentCrudAppointmentMemoryCacheProvider(appointmentCrudComponentApiParam);
    this.roomQueryFactoryProvider = new AppComponentRoomQueryFactoryProvider(appComponentApiParam);
    // The push cache takes sixteen inputs: the database, the entity mapper providers, several
    // freshly created mapper factories, the participant cache, the appointment memory cache and
    // the room query factory. Every field it names is assigned above.
    this.appointmentPushCacheProvider = AppointmentPushCache_Factory.create(appointmentDatabaseProvider, serviceEntityMapperProvider, appointmentEntityMapperProvider, appointmentSubjectEntityMapperProvider, conversationEntityMapperProvider, FileMetaDataEntityMapper_Factory.create(), PrescriptionEntityMapper_Factory.create(), summaryEntityMapperProvider, UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create(), DiagnosticEntityMapper_Factory.create(), AppointmentGroupEntityMapper_Factory.create(), AppointmentGroupPartialEntityMapper_Factory.create(), participantCacheProvider, appointmentMemoryCacheProvider, roomQueryFactoryProvider);
    // Wraps the cache factory so the first `get()` builds the cache and every later `get()`
    // returns that same object. Locking ensures two threads asking at once still end up with one
    // instance.
    this.bindAppointmentPushCacheProvider = DoubleCheck.provider((Provider) appointmentPushCacheProvider);
    // The local store is built over the single cache provider, then wrapped the same way so it too
    // exists once.
    this.localAppointmentPushDataStoreProvider = LocalAppointmentPushDataStore_Factory.create(bindAppointmentPushCacheProvider);
    this.bindLocalAppointmentPushDataStoreProvider = DoubleCheck.provider((Provider) localAppointmentPushDataStoreProvider);
    this.apolloOperationFactoryProvider = new AppComponentApolloOperationFactoryProvider(appComponentApiParam);
    this.userTypeProvider = new AppComponentUserTypeProvider(appComponentApiParam);
    // The count provider is the only thing taken from the queues component, and it feeds only the
    // push API.
    this.appointmentCountProvider = new AppointmentQueuesAppointmentCountProvider(appointmentQueuesComponentApiParam);
    // The push API combines the network provider, the Apollo operation factory, the user type
    // provider and the count provider. It is wrapped on the next line so all stores share one API
    // object.
    this.appointmentPushApiProvider = AppointmentPushApi_Factory.create(networkProvider, apolloOperationFactoryProvider, userTypeProvider, appointmentCountProvider);
    this.bindAppointmentPushApiProvider = DoubleCheck.provider((Provider) appointmentPushApiProvider);
    this.remoteAppointmentPushDataStoreProvider = RemoteAppointmentPushDataStore_Factory.create(bindAppointmentPushApiProvider);
    this.bindRemoteAppointmentPushDataStoreProvider = DoubleCheck.provider((Provider) remoteAppointmentPushDataStoreProvider);
    // The data store factory's own factory is created inline and wrapped at once, so there is no
    // unwrapped field for it. It receives the single-instance local and remote stores, not the raw
    // factories.
    this.appointmentPushDataStoreFactoryProvider = DoubleCheck.provider(AppointmentPushDataStoreFactory_Factory.create(networkProvider, bindLocalAppointmentPushDataStoreProvider, bindRemoteAppointmentPushDataStoreProvider));
    this.provideFilterListRepositoryProvider = new FilterListRepositoryProvider(appointmentFiltersComponentApiParam);
    // The filter data mapper gathers eight filter mappers. The next line adds sorting to form the
    // full filter mapper used by the repository.
    this.filterDataApiModelMapperProvider = FilterDataApiModelMapper_Factory.create(AssigneeFilterApiModelMapper_Factory.create(), DatesFilterApiModelMapper_Factory.create(), ServiceFilterApiModelMapper_Factory.create(), StateFilterApiModelMapper_Factory.create(), CloseReasonFilterApiModelMapper_Factory.create(), ConversationFilterApiModelMapper_Factory.create(), ScheduleFilterApiModelMapper_Factory.create(), AppointmentGroupFilterApiModelMapper_Factory.create());
    this.fullAppointmentFilterApiModelMapperProvider = FullAppointmentFilterApiModelMapper_Factory.create(filterDataApiModelMapperProvider, SortingFilterApiModelMapper_Factory.create());
    this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(VitalsApiModelMapper_Factory.create(), AnamnesisApiModelMapper_Factory.create(), RashApiModelMapper_Factory.create(), DiagnosticApiModelMapper_Factory.create());
    this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(ServiceConfigApiModelMapper_Factory.create(), PredictiveDialerConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    // The partial group API mapper is created inline rather than held in a field because nothing
    // else here needs it. It shares the subject API mapper provider with the appointment mapper
    // below.
    this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider));
    // The appointment API mapper combines eleven inputs, five of them the mapper fields assigned
    // in the lines just above.
    this.appointmentApiModelMapperProvider = AppointmentApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), FileMetaDataApiModelMapper_Factory.create(), summaryApiModelMapperProvider, PrescriptionApiModelMapper_Factory.create(), serviceApiModelMapperProvider, ServiceConfigSnapshotApiModelMapper_Factory.create(), conversationApiModelMapperProvider, RoleResourceApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
    this.sessionManagerProvider = new AppComponentSessionManagerProvider(appComponentApiParam);
    // The repository takes the data store factory, the filter list repository from the filters
    // component, the full filter mapper, the appointment API mapper and the session manager. It is
    // wrapped on the next line into the single shared instance.
    this.appointmentPushRepositoryProvider = AppointmentPushRepository_Factory.create(appointmentPushDataStoreFactoryProvider, provideFilterListRepositoryProvider, fullAppointmentFilterApiModelMapperProvider, appointmentApiModelMapperProvider, sessionManagerProvider);
    this.bindAppointmentPushRepositoryProvider = DoubleCheck.provider((Provider) appointmentPushRepositoryProvider);
    this.workThreadExecutorProvider = new AppComponentWorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new AppComponentUiExecutionThreadProvider(appComponentApiParam);
    // The by-id use case gets the executor and UI scheduler through bridge providers plus the
    // shared repository. Its factory is unscoped, so each `get()` makes a new use case.
    this.getAppointmentByIdUseCaseProvider = GetAppointmentByIdUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindAppointmentPushRepositoryProvider);
    this.appointmentPushViewModelProvider = AppointmentPushViewModel_Factory.create(getAppointmentByIdUseCaseProvider);
    // Wrapping the view model provider means every request through the factory returns the same
    // `AppointmentPushViewModel` for this component, not a new one each time.
    this.provideAppointmentPushViewModelProvider = DoubleCheck.provider((Provider) appointmentPushViewModelProvider);
    // A map with exactly one entry, sized for one. It stores the provider rather than an instance,
    // so the view model is built only when first asked for. Adding another view model means
    // another `put` and a larger size.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentPushViewModel.class, provideAppointmentPushViewModelProvider).build();
    // The view model factory is kept as one instance that holds the map provider above.
    this.appointmentPushViewModelFactoryProvider = DoubleCheck.provider(AppointmentPushViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Assigns nothing on the handler it receives. Calling it leaves that object unchanged.
   */
  @Override
  public void inject(AppointmentUpdateHandler appointmentUpdateHandler) {

  }

  /**
   * Builds a new use case on every call. The executor and UI scheduler are read straight from the
   * app component instead of through the bridge fields, and `checkNotNullFromComponent` throws
   * `NullPointerException` if either comes back null. The repository is the shared single
   * instance.
   */
  @Override
  public RefreshAppointmentByIdUseCase refreshAppointmentByIdUseCase() {
    return new RefreshAppointmentByIdUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindAppointmentPushRepositoryProvider.get());
  }

  /**
   * Follows the same steps as the refresh use case and hands it the same repository object. Two
   * calls return two use cases over one repository.
   */
  @Override
  public GetAppointmentCountUseCase getAppointmentCountUseCase() {
    return new GetAppointmentCountUseCase(Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor()), Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread()), bindAppointmentPushRepositoryProvider.get());
  }

  /**
   * The first call builds the factory and every later call returns that same object.
   */
  @Override
  public AppointmentPushViewModelFactory appointmentPushViewModelFactory() {
    return appointmentPushViewModelFactoryProvider.get();
  }

  /**
   * Returns the same cache object held by the local data store, so callers and the store share one
   * instance.
   */
  @Override
  public IAppointmentPushCache appointmentPushCache() {
    return bindAppointmentPushCacheProvider.get();
  }

  /**
   * Returns the same repository object the use cases use, so all of them share one repository.
   */
  @Override
  public IAppointmentPushRepository appointmentPushRepository() {
    return bindAppointmentPushRepositoryProvider.get();
  }

  /**
   * Collects the five dependency components. The setters may be called in any order and more than
   * once, with the last value kept. Each `build()` makes a separate component with its own
   * single-instance objects, sharing only the dependency components passed in.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private ParticipantComponentApi participantComponentApi;

    private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    private AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    private AppointmentCrudComponentApi appointmentCrudComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // `checkNotNull` throws `NullPointerException` right away, so a null is rejected at the
      // setter instead of surfacing later inside a provider.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder participantComponentApi(ParticipantComponentApi participantComponentApi) {
      // Supplies the participant cache used by the push cache.
      this.participantComponentApi = Preconditions.checkNotNull(participantComponentApi);
      return this;
    }

    public Builder appointmentFiltersComponentApi(
        AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      // Supplies the filter list repository used only by the push repository.
      this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
      return this;
    }

    public Builder appointmentQueuesComponentApi(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      // Supplies the appointment count provider used only by the push API.
      this.appointmentQueuesComponentApi = Preconditions.checkNotNull(appointmentQueuesComponentApi);
      return this;
    }

    public Builder appointmentCrudComponentApi(
        AppointmentCrudComponentApi appointmentCrudComponentApi) {
      // Supplies the appointment memory cache used only by the push cache.
      this.appointmentCrudComponentApi = Preconditions.checkNotNull(appointmentCrudComponentApi);
      return this;
    }

    public AppointmentPushComponent build() {
      // Each check throws `IllegalStateException` naming the class if its component was never set.
      // The first unset one, in the order listed, is the one reported.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(participantComponentApi, ParticipantComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentQueuesComponentApi, AppointmentQueuesComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentCrudComponentApi, AppointmentCrudComponentApi.class);
      // Only reached once all five checks pass, so the private constructor always receives
      // non-null components.
      return new DaggerAppointmentPushComponent(appComponentApi, participantComponentApi, appointmentFiltersComponentApi, appointmentQueuesComponentApi, appointmentCrudComponentApi);
    }
  }

  /**
   * Each bridge class from here on keeps one dependency component and forwards every `get()` to
   * one of its provision methods. It throws `NullPointerException` if that method returns null.
   */
  private static class AppComponentNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      // Called each time the push API or the data store factory is built.
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  private static class AppComponentAppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppComponentAppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      // The database is needed only by the push cache. Since that cache is kept once, this is
      // asked at most once per component.
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  private static class ParticipantCacheProvider implements Provider<IParticipantCache> {
    private final ParticipantComponentApi participantComponentApi;

    ParticipantCacheProvider(ParticipantComponentApi participantComponentApi) {
      this.participantComponentApi = participantComponentApi;
    }

    @Override
    public IParticipantCache get() {
      // Asked only when the push cache is built.
      return Preconditions.checkNotNullFromComponent(participantComponentApi.participantCache());
    }
  }

  private static class AppointmentCrudAppointmentMemoryCacheProvider implements Provider<IAppointmentCardsMemoryCache> {
    private final AppointmentCrudComponentApi appointmentCrudComponentApi;

    AppointmentCrudAppointmentMemoryCacheProvider(
        AppointmentCrudComponentApi appointmentCrudComponentApi) {
      this.appointmentCrudComponentApi = appointmentCrudComponentApi;
    }

    @Override
    public IAppointmentCardsMemoryCache get() {
      // Asked only when the push cache is built.
      return Preconditions.checkNotNullFromComponent(appointmentCrudComponentApi.appointmentMemoryCache());
    }
  }

  private static class AppComponentRoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentRoomQueryFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      // Also used only for the push cache, alongside the database and the other caches.
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  private static class AppComponentApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      // Asked when the push API is built. The API is kept once, so in practice this is asked once.
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  private static class AppComponentUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      // Feeds only the push API, alongside the count provider.
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  private static class AppointmentQueuesAppointmentCountProvider implements Provider<FilteredAppointmentCountProvider> {
    private final AppointmentQueuesComponentApi appointmentQueuesComponentApi;

    AppointmentQueuesAppointmentCountProvider(
        AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
      this.appointmentQueuesComponentApi = appointmentQueuesComponentApi;
    }

    @Override
    public FilteredAppointmentCountProvider get() {
      // The sole use of the queues component in this graph.
      return Preconditions.checkNotNullFromComponent(appointmentQueuesComponentApi.appointmentCountProvider());
    }
  }

  private static class FilterListRepositoryProvider implements Provider<IFilterListRepository> {
    private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;

    FilterListRepositoryProvider(AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
      this.appointmentFiltersComponentApi = appointmentFiltersComponentApi;
    }

    @Override
    public IFilterListRepository get() {
      // Asked only when the single repository instance is built.
      return Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.provideFilterListRepository());
    }
  }

  private static class AppComponentSessionManagerProvider implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    AppComponentSessionManagerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      // The session manager goes only into the repository.
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  private static class AppComponentWorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentWorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      // Used when building the by-id use case. The two use case provision methods skip this
      // provider and call the app component directly.
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  private static class AppComponentUiExecutionThreadProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentUiExecutionThreadProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      // Same as the executor bridge: it serves the by-id use case, while the refresh and count use
      // cases read the app component directly.
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }
}
