/*
 * Wires together every object needed to hand out one IUpcomingAppointmentRepository, taking shared
 * services from two parent component interfaces supplied through the Builder. Data flows along two
 * branches that meet in a data store factory: the appointment database and Room query factory feed
 * a cache that backs a local data store, while the network provider and Apollo operation factory
 * feed an API that backs a remote data store. The data store factory, two API-model mapper trees,
 * and a push repository from the second parent then feed the repository. All Provider fields are
 * assigned once, in a fixed order, during construction; nothing is built until
 * upcomingAppointmentRepository() first calls get().
 */
package com.elravia.telemed.components.appointment_upcoming.presentation.di.component;

import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointment_upcoming.data.UpcomingAppointmentRepository;
import com.elravia.telemed.components.appointment_upcoming.data.UpcomingAppointmentRepository_Factory;
import com.elravia.telemed.components.appointment_upcoming.data.cache.IUpcomingAppointmentCache;
import com.elravia.telemed.components.appointment_upcoming.data.cache.UpcomingAppointmentCache;
import com.elravia.telemed.components.appointment_upcoming.data.cache.UpcomingAppointmentCache_Factory;
import com.elravia.telemed.components.appointment_upcoming.data.cache.mapper.SortedUpcomingAppointmentIdEntityMapper_Factory;
import com.elravia.telemed.components.appointment_upcoming.data.network.IUpcomingAppointmentApi;
import com.elravia.telemed.components.appointment_upcoming.data.network.UpcomingAppointmentApi;
import com.elravia.telemed.components.appointment_upcoming.data.network.UpcomingAppointmentApi_Factory;
import com.elravia.telemed.components.appointment_upcoming.data.source.IUpcomingAppointmentDataStore;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentDataStoreFactory;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentLocalDataStore;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentRemoteDataStore;
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.ExternalUserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ScheduleEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentCardRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentCardRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupPartialRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupPartialRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.ConversationCardRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.FilesPrerequisitesConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AnamnesisApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationCardApiModelMapper_Factory;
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
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.UpcomingAppointmentsMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.PredictiveDialerConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation whose only public entry points are the static builder() and
 * upcomingAppointmentRepository(); instances can only be created through Builder.build().
 */
public final class DaggerUpcomingAppointmentComponent extends UpcomingAppointmentComponent {
  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;

  private Provider<AppointmentGroupPartialRelationMapper> appointmentGroupPartialRelationMapperProvider;

  private Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;

  private Provider<AppointmentCardRelationMapper> appointmentCardRelationMapperProvider;

  private Provider<UpcomingAppointmentCache> upcomingAppointmentCacheProvider;

  /**
   * Memoizing wrapper around upcomingAppointmentCacheProvider, so every consumer in this component
   * receives the same cache object.
   */
  private Provider<IUpcomingAppointmentCache> bindUpcomingAppointmentCacheProvider;

  private Provider<UpcomingAppointmentLocalDataStore> upcomingAppointmentLocalDataStoreProvider;

  /**
   * Memoized local data store, typed as the shared data store interface so it can be passed
   * wherever that interface is expected.
   */
  private Provider<IUpcomingAppointmentDataStore> bindUpcomingAppointmentLocalDataStoreProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  /**
   * Read from AppComponentApi and handed to two consumers: the upcoming appointment API and the
   * data store factory.
   */
  private Provider<NetworkProvider> networkProvider;

  private Provider<UpcomingAppointmentApi> upcomingAppointmentApiProvider;

  /**
   * Memoized API instance; the remote data store is built on this rather than the unwrapped
   * provider, so it shares one API object.
   */
  private Provider<IUpcomingAppointmentApi> bindUpcomingAppointmentApiProvider;

  private Provider<UpcomingAppointmentRemoteDataStore> upcomingAppointmentRemoteDataStoreProvider;

  /**
   * Memoized remote data store; has the same interface type as the local one, and the two are told
   * apart only by which field is passed.
   */
  private Provider<IUpcomingAppointmentDataStore> bindUpcomingAppointmentRemoteDataStoreProvider;

  /**
   * Memoized at creation, so the repository sees one data store factory for the life of this
   * component.
   */
  private Provider<UpcomingAppointmentDataStoreFactory> upcomingAppointmentDataStoreFactoryProvider;

  /**
   * Comes from AppointmentPushComponentApi, not AppComponentApi, which is why build() requires
   * that parent as well.
   */
  private Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

  private Provider<AppointmentCardApiModelMapper> appointmentCardApiModelMapperProvider;

  private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;

  private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

  private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  private Provider<UpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider;

  /**
   * Memoized repository and the field that upcomingAppointmentRepository() reads; every call on
   * one component returns the instance stored here.
   */
  private Provider<IUpcomingAppointmentRepository> bindUpcomingAppointmentRepositoryProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked that all three
   * parents were set.
   */
  private DaggerUpcomingAppointmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a fresh, empty Builder; each one must be filled and built separately.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapters only keep the parent reference; the parent's accessor is not called until a
    // consumer calls get().
    this.appointmentDatabaseProvider = new com_elravia_telemed_components_di_component_AppComponentApi_appointmentDatabase(builder.appComponentApi);
    this.roomQueryFactoryProvider = new com_elravia_telemed_components_di_component_AppComponentApi_roomQueryFactory(builder.appComponentApi);
    // Not wrapped in DoubleCheck, so this component does no caching of participant entity mappers
    // itself.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
    // A separate UserEntityMapper factory object is created here and on the previous line; the two
    // are not shared.
    this.appointmentSubjectRelationMapperProvider = AppointmentSubjectRelationMapper_Factory.create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
    this.appointmentGroupPartialRelationMapperProvider = AppointmentGroupPartialRelationMapper_Factory.create(appointmentSubjectRelationMapperProvider);
    this.appointmentGroupRelationMapperProvider = AppointmentGroupRelationMapper_Factory.create(appointmentGroupPartialRelationMapperProvider);
    // Card relation mapper combines participant, subject, schedule, conversation card, service
    // config, files prerequisites and group mappers; the group mapper nests the partial group
    // mapper, which nests the subject mapper also passed here directly.
    this.appointmentCardRelationMapperProvider = AppointmentCardRelationMapper_Factory.create(participantEntityMapperProvider, appointmentSubjectRelationMapperProvider, ScheduleEntityMapper_Factory.create(), ConversationCardRelationMapper_Factory.create(), ServiceConfigEmbeddedMapper_Factory.create(), FilesPrerequisitesConfigEmbeddedMapper_Factory.create(), appointmentGroupRelationMapperProvider);
    // Cache draws on the database, the Room query factory, the card relation mapper and a
    // sorted-id mapper; these are the only entity-side mappers in the graph.
    this.upcomingAppointmentCacheProvider = UpcomingAppointmentCache_Factory.create(appointmentDatabaseProvider, roomQueryFactoryProvider, appointmentCardRelationMapperProvider, SortedUpcomingAppointmentIdEntityMapper_Factory.create());
    // DoubleCheck builds the cache on the first get() and returns that stored instance afterwards;
    // the raw cast lets a provider of the concrete class fill the interface-typed field, which is
    // why initialize suppresses unchecked warnings.
    this.bindUpcomingAppointmentCacheProvider = DoubleCheck.provider((Provider) upcomingAppointmentCacheProvider);
    // Given the memoized cache provider, so the local store never creates a second cache.
    this.upcomingAppointmentLocalDataStoreProvider = UpcomingAppointmentLocalDataStore_Factory.create(bindUpcomingAppointmentCacheProvider);
    this.bindUpcomingAppointmentLocalDataStoreProvider = DoubleCheck.provider((Provider) upcomingAppointmentLocalDataStoreProvider);
    // Both parent-backed providers here must be assigned before the API factory below reads them;
    // their relative order does not matter.
    this.networkProvider = new com_elravia_telemed_components_di_component_AppComponentApi_networkProvider(builder.appComponentApi);
    this.apolloOperationFactoryProvider = new com_elravia_telemed_components_di_component_AppComponentApi_apolloOperationFactory(builder.appComponentApi);
    // The GraphQL-side upcoming appointments mapper is created fresh here and is not reachable
    // from any other field.
    this.upcomingAppointmentApiProvider = UpcomingAppointmentApi_Factory.create(networkProvider, apolloOperationFactoryProvider, UpcomingAppointmentsMapper_Factory.create());
    this.bindUpcomingAppointmentApiProvider = DoubleCheck.provider((Provider) upcomingAppointmentApiProvider);
    // Uses the memoized API provider, not upcomingAppointmentApiProvider, so the remote store
    // shares the single API object.
    this.upcomingAppointmentRemoteDataStoreProvider = UpcomingAppointmentRemoteDataStore_Factory.create(bindUpcomingAppointmentApiProvider);
    this.bindUpcomingAppointmentRemoteDataStoreProvider = DoubleCheck.provider((Provider) upcomingAppointmentRemoteDataStoreProvider);
    // No cast is needed here because the factory's provider type already matches the field; the
    // data store factory receives both memoized stores plus the network provider.
    this.upcomingAppointmentDataStoreFactoryProvider = DoubleCheck.provider(UpcomingAppointmentDataStoreFactory_Factory.create(bindUpcomingAppointmentLocalDataStoreProvider, bindUpcomingAppointmentRemoteDataStoreProvider, networkProvider));
    // Second parent source; only this push repository is taken from AppointmentPushComponentApi.
    this.appointmentPushRepositoryProvider = new com_elravia_telemed_components_appointment_push_presentation_di_component_AppointmentPushComponentApi_appointmentPushRepository(builder.appointmentPushComponentApi);
    // From here down, a second mapper tree for API models is built, separate from the entity
    // mappers above; none of these mapper providers are memoized.
    this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
    // Gets its own UserApiModelMapper factory object, distinct from the one created for the
    // subject mapper on the line above.
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    this.appointmentGroupPartialApiModelMapperProvider = AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider);
    this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
    // Card API-model mapper reuses the subject, participant and group providers built above, plus
    // fresh schedule, conversation card, role resource, service config and files prerequisites
    // factories.
    this.appointmentCardApiModelMapperProvider = AppointmentCardApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), ConversationCardApiModelMapper_Factory.create(), RoleResourceApiModelMapper_Factory.create(), ServiceConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
    // Summary mapper combines vitals, anamnesis, rash and diagnostic mappers; it is used only by
    // the appointment mapper below.
    this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(VitalsApiModelMapper_Factory.create(), AnamnesisApiModelMapper_Factory.create(), RashApiModelMapper_Factory.create(), DiagnosticApiModelMapper_Factory.create());
    this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(ServiceConfigApiModelMapper_Factory.create(), PredictiveDialerConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    // Appointment mapper has the widest set of inputs, combining summary, service, conversation
    // and group providers with several fresh factories; it must come after all of them.
    this.appointmentApiModelMapperProvider = AppointmentApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), FileMetaDataApiModelMapper_Factory.create(), summaryApiModelMapperProvider, PrescriptionApiModelMapper_Factory.create(), serviceApiModelMapperProvider, ServiceConfigSnapshotApiModelMapper_Factory.create(), conversationApiModelMapperProvider, RoleResourceApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
    // Repository takes the memoized data store factory, the card and appointment API-model
    // mappers, and the push repository; this is where the local, remote and push branches meet.
    this.upcomingAppointmentRepositoryProvider = UpcomingAppointmentRepository_Factory.create(upcomingAppointmentDataStoreFactoryProvider, appointmentCardApiModelMapperProvider, appointmentApiModelMapperProvider, appointmentPushRepositoryProvider);
    // Wrapping here is what makes upcomingAppointmentRepository() return one shared repository per
    // component.
    this.bindUpcomingAppointmentRepositoryProvider = DoubleCheck.provider((Provider) upcomingAppointmentRepositoryProvider);
  }

  @Override
  public IUpcomingAppointmentRepository upcomingAppointmentRepository() {
    return bindUpcomingAppointmentRepositoryProvider.get();
  }

  /**
   * Collects the three parent interfaces; each setter rejects null immediately with
   * Preconditions.checkNotNull, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    /**
     * Stored and checked by build(), but initialize never reads it, so none of the providers above
     * draw on it.
     */
    private ParticipantComponentApi participantComponentApi;

    private AppointmentPushComponentApi appointmentPushComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder participantComponentApi(ParticipantComponentApi participantComponentApi) {
      this.participantComponentApi = Preconditions.checkNotNull(participantComponentApi);
      return this;
    }

    public Builder appointmentPushComponentApi(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
      return this;
    }

    /**
     * Fails with IllegalStateException naming the class of the first parent still unset, checked
     * in the order shown; otherwise hands this builder to the constructor.
     */
    public UpcomingAppointmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(participantComponentApi, ParticipantComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
      return new DaggerUpcomingAppointmentComponent(this);
    }
  }

  /**
   * Provider adapter that forwards each get() to the parent's appointmentDatabase(); it caches
   * nothing, so caching depends on the DoubleCheck wrappers of its consumers.
   */
  private static final class com_elravia_telemed_components_di_component_AppComponentApi_appointmentDatabase implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_appointmentDatabase(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      // Throws NullPointerException if the parent component returns null, rather than passing null
      // into the cache.
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  /**
   * Same forwarding pattern for the Room query factory consumed by the cache.
   */
  private static final class com_elravia_telemed_components_di_component_AppComponentApi_roomQueryFactory implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_roomQueryFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      // A null from the parent fails here, at the time of the get() call.
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  /**
   * Forwards to the parent's networkProvider(); both the API and the data store factory receive
   * this adapter.
   */
  private static final class com_elravia_telemed_components_di_component_AppComponentApi_networkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_networkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      // Each get() calls the parent again; no value is held in this adapter.
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * Forwards to the parent's apolloOperationFactory(), used only by the upcoming appointment API.
   */
  private static final class com_elravia_telemed_components_di_component_AppComponentApi_apolloOperationFactory implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    com_elravia_telemed_components_di_component_AppComponentApi_apolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Adapter over the push component, forwarding get() to its appointmentPushRepository() accessor
   * on every call.
   */
  private static final class com_elravia_telemed_components_appointment_push_presentation_di_component_AppointmentPushComponentApi_appointmentPushRepository implements Provider<IAppointmentPushRepository> {
    private final AppointmentPushComponentApi appointmentPushComponentApi;

    com_elravia_telemed_components_appointment_push_presentation_di_component_AppointmentPushComponentApi_appointmentPushRepository(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = appointmentPushComponentApi;
    }

    @Override
    public IAppointmentPushRepository get() {
      // Null from the push component fails here, when the repository is first built.
      return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.appointmentPushRepository());
    }
  }
}
