/*
 * Wires the appointment-fetching feature's object graph with Dagger. It takes three upstream
 * component APIs and turns their accessors into Providers. It then chains factories from the
 * network API and database cache through data stores and a repository, up to the use cases, one
 * ViewModel and a ViewModel factory. The private initialize method builds every provider once, in
 * dependency order, so each step reads fields that earlier steps have already set. DoubleCheck
 * wrappers make chosen bindings single per component instance, while bare factories build a new
 * object on each get(). Callers get an instance only through builder(), which requires all three
 * APIs, and then use the two accessor methods.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_fetching.data.AppointmentFetchingRepository;
import com.elravia.telemed.components.appointment_fetching.data.AppointmentFetchingRepository_Factory;
import com.elravia.telemed.components.appointment_fetching.data.cache.AppointmentFetchingCache;
import com.elravia.telemed.components.appointment_fetching.data.cache.AppointmentFetchingCache_Factory;
import com.elravia.telemed.components.appointment_fetching.data.cache.IAppointmentFetchingCache;
import com.elravia.telemed.components.appointment_fetching.data.network.AppointmentFetchingApi;
import com.elravia.telemed.components.appointment_fetching.data.network.AppointmentFetchingApi_Factory;
import com.elravia.telemed.components.appointment_fetching.data.network.IAppointmentFetchingApi;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingDataStoreFactory;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingLocalDataStore;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingMockDataStore_Factory;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingRemoteDataStore;
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_fetching.data.source.IAppointmentFetchingDataStore;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FetchEnforcedAppointmentUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FetchEnforcedAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FetchUnenforcedAppointmentUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FetchUnenforcedAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowAppointmentFetchingTimedOutUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowAppointmentFetchingTimedOutUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowFetchingAppointmentUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowFetchingAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowStillTakingAppointmentTickerUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowStillTakingAppointmentTickerUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.KeepFetchingAppointmentUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.KeepFetchingAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.UnfetchAppointmentUseCase;
import com.elravia.telemed.components.appointment_fetching.domain.interactor.UnfetchAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository;
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel;
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory;
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel_Factory;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.AnamnesisEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentEntityMapper_Factory;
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
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationStatusHistoryApiModelMapper_Factory;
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
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in initialize widen concrete-typed providers into interface-typed
 * fields, and these suppressions silence the unchecked and raw-type warnings those casts raise.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppointmentFetchingComponent extends AppointmentFetchingComponent {
  // Maps a ViewModel class to the provider that builds it; initialize fills it with exactly one
  // entry, keyed by AppointmentFetchingViewModel.class.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // This provider and the next five are adapters over AppComponentApi accessors; they call the
  // accessor on every get() rather than holding a value.
  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  // Comes from AppointmentPushComponentApi, not AppComponentApi; it is set just before the
  // repository factory that consumes it.
  private Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  // Concrete-typed factory; the matching provide... field below wraps it in DoubleCheck and
  // exposes it through the interface type.
  private Provider<AppointmentFetchingRemoteDataStore> appointmentFetchingRemoteDataStoreProvider;

  private Provider<AppointmentFetchingApi> appointmentFetchingApiProvider;

  // Scoped: the remote data store receives this one shared API instance for the component's
  // lifetime.
  private Provider<IAppointmentFetchingApi> provideAppointmentFetchingApiProvider;

  private Provider<IAppointmentFetchingDataStore> provideAppointmentFetchingRemoteDataStoreProvider;

  // Typed like the remote store, so the data store factory can receive remote, mock and local
  // stores through the same interface.
  private Provider<IAppointmentFetchingDataStore> provideAppointmentFetchingMockDataStoreProvider;

  // Session manager and database are delegated to AppComponentApi on each get(), like the other
  // upstream adapters.
  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  // Entity mapper providers are unscoped, so every get() builds a new mapper together with its own
  // nested mappers.
  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<SummaryRelationMapper> summaryRelationMapperProvider;

  private Provider<ServiceEntityMapper> serviceEntityMapperProvider;

  private Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;

  private Provider<AppointmentGroupPartialRelationMapper> appointmentGroupPartialRelationMapperProvider;

  private Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;

  private Provider<AppointmentEntityMapper> appointmentEntityMapperProvider;

  private Provider<AppointmentFetchingCache> appointmentFetchingCacheProvider;

  // Scoped cache: the local data store shares one cache instance for the component's lifetime.
  private Provider<IAppointmentFetchingCache> provideAppointmentFetchingCacheProvider;

  private Provider<AppointmentFetchingLocalDataStore> appointmentFetchingLocalDataStoreProvider;

  private Provider<IAppointmentFetchingDataStore> provideAppointmentFetchingLocalDataStoreProvider;

  // Scoped directly over its factory, with no separate unscoped field, because nothing else needs
  // an unshared instance.
  private Provider<AppointmentFetchingDataStoreFactory> appointmentFetchingDataStoreFactoryProvider;

  // API-model mappers, also unscoped; this chain mirrors the entity mapper chain but is fed to the
  // repository rather than the cache.
  private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

  private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;

  private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

  private Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  private Provider<AppointmentFetchingRepository> appointmentFetchingRepositoryProvider;

  // Scoped repository: the use cases and the public appointmentFetchingRepository() accessor all
  // get the same instance.
  private Provider<IAppointmentFetchingRepository> provideAppointmentFetchingRepositoryProvider;

  // Unscoped ViewModel factory; it is wrapped by provideAppointmentFetchingViewModelProvider, so
  // only one ViewModel is built per component.
  private Provider<AppointmentFetchingViewModel> appointmentFetchingViewModelProvider;

  // Use case providers are unscoped, but they are only read when the scoped ViewModel is first
  // built, so each use case is in practice built once.
  private Provider<FetchUnenforcedAppointmentUseCase> fetchUnenforcedAppointmentUseCaseProvider;

  private Provider<FetchEnforcedAppointmentUseCase> fetchEnforcedAppointmentUseCaseProvider;

  private Provider<UnfetchAppointmentUseCase> unfetchAppointmentUseCaseProvider;

  private Provider<FlowAppointmentFetchingTimedOutUseCase> flowAppointmentFetchingTimedOutUseCaseProvider;

  private Provider<KeepFetchingAppointmentUseCase> keepFetchingAppointmentUseCaseProvider;

  private Provider<FlowFetchingAppointmentUseCase> flowFetchingAppointmentUseCaseProvider;

  private Provider<FlowStillTakingAppointmentTickerUseCase> flowStillTakingAppointmentTickerUseCaseProvider;

  private Provider<ViewModel> provideAppointmentFetchingViewModelProvider;

  // Scoped factory returned by appointmentFetchingViewModelFactory(); repeated calls return the
  // same object.
  private Provider<AppointmentFetchingViewModelFactory> appointmentFetchingViewModelFactoryProvider;

  // Private: the only path to an instance is Builder.build(), which has already rejected missing
  // APIs before this runs.
  private DaggerAppointmentFetchingComponent(AppComponentApi appComponentApiParam,
      ParticipantComponentApi participantComponentApiParam,
      AppointmentPushComponentApi appointmentPushComponentApiParam) {

    // Only provider objects are created here; no repository, store or ViewModel exists until
    // something calls get() on the relevant provider.
    initialize(appComponentApiParam, participantComponentApiParam, appointmentPushComponentApiParam);

  }

  // Returns a fresh, empty Builder; all three component APIs must be set on it before build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each assignment passes fields set by earlier lines into factory create() calls,
  // so moving a line above the one that sets its input would hand a null provider to that factory.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final ParticipantComponentApi participantComponentApiParam,
      final AppointmentPushComponentApi appointmentPushComponentApiParam) {
    // Upstream adapters go first because later factories take them as inputs.
    this.workThreadExecutorProvider = new AppComponentApiWorkThreadExecutorProvider(appComponentApiParam);
    this.UIExecutionThreadProvider = new AppComponentApiUIExecutionThreadProvider(appComponentApiParam);
    this.socketThreadExecutorProvider = new AppComponentApiSocketThreadExecutorProvider(appComponentApiParam);
    this.networkProvider = new AppComponentApiNetworkProviderProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new AppComponentApiApolloOperationFactoryProvider(appComponentApiParam);
    this.userTypeProvider = new AppComponentApiUserTypeProviderProvider(appComponentApiParam);
    // The API depends on the network provider, the Apollo operation factory and the user type
    // provider, in that argument order.
    this.appointmentFetchingApiProvider = AppointmentFetchingApi_Factory.create(networkProvider, apolloOperationFactoryProvider, userTypeProvider);
    // DoubleCheck returns the same instance from every get() after the first, and locks so that
    // concurrent first calls still yield one instance.
    this.provideAppointmentFetchingApiProvider = DoubleCheck.provider((Provider) appointmentFetchingApiProvider);
    this.appointmentFetchingRemoteDataStoreProvider = AppointmentFetchingRemoteDataStore_Factory.create(provideAppointmentFetchingApiProvider);
    this.provideAppointmentFetchingRemoteDataStoreProvider = DoubleCheck.provider((Provider) appointmentFetchingRemoteDataStoreProvider);
    // The mock store's factory takes no inputs; it is scoped so that the data store factory always
    // sees the same mock instance.
    this.provideAppointmentFetchingMockDataStoreProvider = DoubleCheck.provider((Provider) AppointmentFetchingMockDataStore_Factory.create());
    this.sessionManagerProvider = new AppComponentApiSessionManagerProvider(appComponentApiParam);
    this.appointmentDatabaseProvider = new AppComponentApiAppointmentDatabaseProvider(appComponentApiParam);
    // Calls such as UserEntityMapper_Factory.create() appear inline in more than one place; these
    // leaf mappers are unscoped, so each consumer gets its own mapper.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory.create(participantEntityMapperProvider);
    // The summary relation mapper gets four inline leaf mappers; the argument order must match its
    // factory's create signature.
    this.summaryRelationMapperProvider = SummaryRelationMapper_Factory.create(VitalsEmbeddedMapper_Factory.create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory.create(), DiagnosticEntityMapper_Factory.create());
    this.serviceEntityMapperProvider = ServiceEntityMapper_Factory.create(ServiceConfigEmbeddedMapper_Factory.create(), PredictiveDialerConfigEmbeddedMapper_Factory.create(), FilesPrerequisitesConfigEmbeddedMapper_Factory.create());
    this.appointmentSubjectRelationMapperProvider = AppointmentSubjectRelationMapper_Factory.create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
    this.appointmentGroupPartialRelationMapperProvider = AppointmentGroupPartialRelationMapper_Factory.create(appointmentSubjectRelationMapperProvider);
    this.appointmentGroupRelationMapperProvider = AppointmentGroupRelationMapper_Factory.create(appointmentGroupPartialRelationMapperProvider);
    // Collects ten mappers, three of them shared chains built above (subject relation, participant
    // and conversation); the order must match AppointmentEntityMapper_Factory.create.
    this.appointmentEntityMapperProvider = AppointmentEntityMapper_Factory.create(appointmentSubjectRelationMapperProvider, participantEntityMapperProvider, ScheduleEntityMapper_Factory.create(), conversationEntityMapperProvider, FileMetaDataEntityMapper_Factory.create(), PrescriptionEntityMapper_Factory.create(), summaryRelationMapperProvider, serviceEntityMapperProvider, appointmentGroupRelationMapperProvider, ServiceConfigSnapshotEmbeddedMapper_Factory.create());
    // The cache is built from the upstream database and the entity mapper chain, and the next line
    // makes it single per component.
    this.appointmentFetchingCacheProvider = AppointmentFetchingCache_Factory.create(appointmentDatabaseProvider, appointmentEntityMapperProvider);
    this.provideAppointmentFetchingCacheProvider = DoubleCheck.provider((Provider) appointmentFetchingCacheProvider);
    // The local store combines the upstream session manager with the scoped cache, so every local
    // store instance would share one cache.
    this.appointmentFetchingLocalDataStoreProvider = AppointmentFetchingLocalDataStore_Factory.create(sessionManagerProvider, provideAppointmentFetchingCacheProvider);
    this.provideAppointmentFetchingLocalDataStoreProvider = DoubleCheck.provider((Provider) appointmentFetchingLocalDataStoreProvider);
    // Receives the scoped remote, mock and local stores, so whichever store it hands out is the
    // same object on each request.
    this.appointmentFetchingDataStoreFactoryProvider = DoubleCheck.provider((Provider) AppointmentFetchingDataStoreFactory_Factory.create(provideAppointmentFetchingRemoteDataStoreProvider, provideAppointmentFetchingMockDataStoreProvider, provideAppointmentFetchingLocalDataStoreProvider));
    this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(VitalsApiModelMapper_Factory.create(), AnamnesisApiModelMapper_Factory.create(), RashApiModelMapper_Factory.create(), DiagnosticApiModelMapper_Factory.create());
    this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(ServiceConfigApiModelMapper_Factory.create(), PredictiveDialerConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create());
    // The conversation API mapper reuses the participant API mapper provider set on the line
    // before, so that line must stay above this one.
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    this.appointmentGroupPartialApiModelMapperProvider = AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider);
    this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
    // Takes eleven inputs, mixing shared providers built above with inline leaf factories; the
    // argument order must match AppointmentApiModelMapper_Factory.create.
    this.appointmentApiModelMapperProvider = AppointmentApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), FileMetaDataApiModelMapper_Factory.create(), summaryApiModelMapperProvider, PrescriptionApiModelMapper_Factory.create(), serviceApiModelMapperProvider, ServiceConfigSnapshotApiModelMapper_Factory.create(), conversationApiModelMapperProvider, RoleResourceApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
    // Set here rather than with the other adapters because the repository on the next line is its
    // first and only consumer.
    this.appointmentPushRepositoryProvider = new AppointmentPushComponentApiAppointmentPushRepositoryProvider(appointmentPushComponentApiParam);
    // The repository gets the scoped data store factory, the API-model mapper chain and the
    // upstream push repository.
    this.appointmentFetchingRepositoryProvider = AppointmentFetchingRepository_Factory.create(appointmentFetchingDataStoreFactoryProvider, appointmentApiModelMapperProvider, appointmentPushRepositoryProvider);
    this.provideAppointmentFetchingRepositoryProvider = DoubleCheck.provider((Provider) appointmentFetchingRepositoryProvider);
    // Most use cases run on the work thread executor and deliver on the UI scheduler, and each
    // shares the scoped repository.
    this.fetchUnenforcedAppointmentUseCaseProvider = FetchUnenforcedAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentFetchingRepositoryProvider);
    this.fetchEnforcedAppointmentUseCaseProvider = FetchEnforcedAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentFetchingRepositoryProvider);
    this.unfetchAppointmentUseCaseProvider = UnfetchAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentFetchingRepositoryProvider);
    // Unlike its siblings, this use case takes the socket thread executor instead of the work
    // thread executor.
    this.flowAppointmentFetchingTimedOutUseCaseProvider = FlowAppointmentFetchingTimedOutUseCase_Factory.create(socketThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentFetchingRepositoryProvider);
    this.keepFetchingAppointmentUseCaseProvider = KeepFetchingAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentFetchingRepositoryProvider);
    this.flowFetchingAppointmentUseCaseProvider = FlowFetchingAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentFetchingRepositoryProvider);
    // The ticker use case takes no repository, only the two thread dependencies.
    this.flowStillTakingAppointmentTickerUseCaseProvider = FlowStillTakingAppointmentTickerUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
    // Seven use cases; the order must match AppointmentFetchingViewModel_Factory.create.
    this.appointmentFetchingViewModelProvider = AppointmentFetchingViewModel_Factory.create(fetchUnenforcedAppointmentUseCaseProvider, fetchEnforcedAppointmentUseCaseProvider, unfetchAppointmentUseCaseProvider, flowAppointmentFetchingTimedOutUseCaseProvider, keepFetchingAppointmentUseCaseProvider, flowFetchingAppointmentUseCaseProvider, flowStillTakingAppointmentTickerUseCaseProvider);
    // Scoped, so the map below always yields the same ViewModel for as long as this component
    // lives.
    this.provideAppointmentFetchingViewModelProvider = DoubleCheck.provider((Provider) appointmentFetchingViewModelProvider);
    // A builder capacity of 1 matches the single entry put here; the map's provider returns a map
    // whose value is the scoped ViewModel provider, not a ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentFetchingViewModel.class, (Provider) provideAppointmentFetchingViewModelProvider).build();
    // The ViewModel factory is built from the map provider and scoped, so the accessor below
    // always returns one factory.
    this.appointmentFetchingViewModelFactoryProvider = DoubleCheck.provider((Provider) AppointmentFetchingViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Exposes the scoped factory; the first call builds the whole graph beneath it, and later calls
  // return that same factory.
  @Override
  public AppointmentFetchingViewModelFactory appointmentFetchingViewModelFactory() {
    return appointmentFetchingViewModelFactoryProvider.get();
  }

  // Returns the same repository instance that the use cases hold, because both read the one scoped
  // provider.
  @Override
  public IAppointmentFetchingRepository appointmentFetchingRepository() {
    return provideAppointmentFetchingRepositoryProvider.get();
  }

  // Collects the three upstream APIs; build() refuses to proceed until all of them are set.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private ParticipantComponentApi participantComponentApi;

    private AppointmentPushComponentApi appointmentPushComponentApi;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away for a null argument;
     * calling this setter twice keeps the last value.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Same null rule as the other setters; this API is still required by build().
     */
    public Builder participantComponentApi(ParticipantComponentApi participantComponentApi) {
      this.participantComponentApi = Preconditions.checkNotNull(participantComponentApi);
      return this;
    }

    /**
     * Source of the push repository that the fetching repository depends on.
     */
    public Builder appointmentPushComponentApi(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was never called, so a component is never built with a missing API.
     */
    public AppointmentFetchingComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(participantComponentApi, ParticipantComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
      return new DaggerAppointmentFetchingComponent(appComponentApi, participantComponentApi, appointmentPushComponentApi);
    }
  }

  // On each get(), asks AppComponentApi again for its work thread executor;
  // checkNotNullFromComponent throws NullPointerException if the accessor returns null.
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

  // Adapts AppComponentApi.UIExecutionThread() to the UIThreadScheduler type the use cases take; a
  // null result fails at get() time.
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

  // Feeds only the timed-out flow use case; it asks upstream again on each get() and rejects null.
  private static class AppComponentApiSocketThreadExecutorProvider implements Provider<SocketThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiSocketThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public SocketThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.socketThreadExecutor());
    }
  }

  // Bridges into the push component; the fetching repository factory receives this adapter, not a
  // captured repository instance.
  private static class AppointmentPushComponentApiAppointmentPushRepositoryProvider implements Provider<IAppointmentPushRepository> {
    private final AppointmentPushComponentApi appointmentPushComponentApi;

    AppointmentPushComponentApiAppointmentPushRepositoryProvider(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = appointmentPushComponentApi;
    }

    @Override
    public IAppointmentPushRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.appointmentPushRepository());
    }
  }

  // Delegates to the upstream network provider on every get(); it is read when the API is first
  // built.
  private static class AppComponentApiNetworkProviderProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProviderProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  // Delegates for the Apollo operation factory the API needs; a null from upstream raises
  // NullPointerException at get() time.
  private static class AppComponentApiApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  // Supplies the user type provider, the third input of the API factory, with the same null check.
  private static class AppComponentApiUserTypeProviderProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProviderProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  // Supplies the JWT session manager for the local data store; it asks upstream each time and does
  // not cache.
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

  // Supplies the upstream appointment database for the cache; a null return fails at get() rather
  // than when the component is built.
  private static class AppComponentApiAppointmentDatabaseProvider implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppComponentApiAppointmentDatabaseProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }
}
