/*
 * Wires the appointment create/update feature: it builds provider chains that turn Room and
 * GraphQL dependencies into one IAppointmentCrudRepository and one shared
 * IAppointmentCardsMemoryCache. Two parent APIs supply the outside objects: AppComponentApi gives
 * the database, query factory, network provider, Apollo operation factory and user type provider,
 * and ParticipantComponentApi gives the participant cache. Callers pass both parents through
 * Builder, and build() creates the component, whose constructor runs initialize() once to assign
 * every provider field in dependency order. Nothing is created during wiring; objects appear only
 * when one of the two accessors calls get(), which then pulls each dependency through the chain.
 */
package com.elravia.telemed.components.appointment_crud.presentation.di.component;

import com.elravia.telemed.components.appointment_crud.data.AppointmentCrudRepository;
import com.elravia.telemed.components.appointment_crud.data.AppointmentCrudRepository_Factory;
import com.elravia.telemed.components.appointment_crud.data.cache.AppointmentCardsMemoryCache_Factory;
import com.elravia.telemed.components.appointment_crud.data.cache.AppointmentCrudCache;
import com.elravia.telemed.components.appointment_crud.data.cache.AppointmentCrudCache_Factory;
import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache;
import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCrudCache;
import com.elravia.telemed.components.appointment_crud.data.mapper.AppointmentUpdateApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_crud.data.mapper.graph_ql.AppointmentUpdateSubscriptionMapper_Factory;
import com.elravia.telemed.components.appointment_crud.data.network.AppointmentCrudApi;
import com.elravia.telemed.components.appointment_crud.data.network.AppointmentCrudApi_Factory;
import com.elravia.telemed.components.appointment_crud.data.network.IAppointmentCrudApi;
import com.elravia.telemed.components.appointment_crud.data.source.AppointmentCrudDataStoreFactory;
import com.elravia.telemed.components.appointment_crud.data.source.AppointmentCrudDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_crud.data.source.IAppointmentCrudDataStore;
import com.elravia.telemed.components.appointment_crud.data.source.LocalAppointmentCrudDataStore;
import com.elravia.telemed.components.appointment_crud.data.source.LocalAppointmentCrudDataStore_Factory;
import com.elravia.telemed.components.appointment_crud.data.source.RemoteAppointmentCrudDataStore;
import com.elravia.telemed.components.appointment_crud.data.source.RemoteAppointmentCrudDataStore_Factory;
import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository;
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
import com.elravia.telemed.components.participant.data.cache.IParticipantCache;
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The unchecked suppression covers the raw (Provider) casts in initialize(), which let a provider
 * of a concrete class be stored where a provider of its interface is expected.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppointmentCrudComponent extends AppointmentCrudComponent {
  /**
   * Every field is set exactly once in initialize() and then only read, so a component instance
   * holds one fixed graph of providers.
   */
  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ServiceEntityMapper> serviceEntityMapperProvider;

  private Provider<ParticipantEntityMapper> participantEntityMapperProvider;

  private Provider<ConversationEntityMapper> conversationEntityMapperProvider;

  private Provider<SummaryRelationMapper> summaryRelationMapperProvider;

  private Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;

  private Provider<AppointmentGroupPartialRelationMapper> appointmentGroupPartialRelationMapperProvider;

  private Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;

  private Provider<AppointmentEntityMapper> appointmentEntityMapperProvider;

  private Provider<AppointmentSubjectEntityMapper> appointmentSubjectEntityMapperProvider;

  private Provider<SummaryEntityMapper> summaryEntityMapperProvider;

  private Provider<IParticipantCache> participantCacheProvider;

  /**
   * This provider is memoized, and the same instance goes into AppointmentCrudCache and out
   * through appointmentMemoryCache(), so both see one memory cache per component.
   */
  private Provider<IAppointmentCardsMemoryCache> provideAppointmentCardMemoryCacheProvider;

  private Provider<AppointmentCrudCache> appointmentCrudCacheProvider;

  /**
   * Wraps the plain cache factory so that this component builds only one AppointmentCrudCache,
   * however many data stores ask for it.
   */
  private Provider<IAppointmentCrudCache> bindCacheProvider;

  private Provider<LocalAppointmentCrudDataStore> localAppointmentCrudDataStoreProvider;

  /**
   * Local and remote stores share the IAppointmentCrudDataStore type and are kept apart only by
   * which field feeds which argument of AppointmentCrudDataStoreFactory_Factory.create.
   */
  private Provider<IAppointmentCrudDataStore> bindLocalDataStoreProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<AppointmentCrudApi> appointmentCrudApiProvider;

  private Provider<IAppointmentCrudApi> bindApiProvider;

  private Provider<RemoteAppointmentCrudDataStore> remoteAppointmentCrudDataStoreProvider;

  private Provider<IAppointmentCrudDataStore> bindRemoteDataStoreProvider;

  private Provider<AppointmentCrudDataStoreFactory> appointmentCrudDataStoreFactoryProvider;

  private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

  private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;

  private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

  private Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  private Provider<AppointmentCrudRepository> appointmentCrudRepositoryProvider;

  /**
   * Memoized root of the repository graph; appointmentCrudRepository() reads only this field.
   */
  private Provider<IAppointmentCrudRepository> bindRepositoryProvider;

  /**
   * Private, so a component can be made only through Builder.build(), which has already checked
   * that both parents were given.
   */
  private DaggerAppointmentCrudComponent(AppComponentApi appComponentApiParam,
      ParticipantComponentApi participantComponentApiParam) {

    initialize(appComponentApiParam, participantComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a hard rule here: each factory call captures the provider reference passed
   * to it at that moment, so a field used before its own assignment would be captured as null and
   * fail only later, when get() first runs.
   */
  private void initialize(final AppComponentApi appComponentApiParam,
      final ParticipantComponentApi participantComponentApiParam) {
    // These Source wrappers keep the parent reference and call it on each get(), so no parent
    // object is fetched while wiring.
    this.roomQueryFactoryProvider = new RoomQueryFactorySource(appComponentApiParam);
    this.appointmentDatabaseProvider = new AppointmentDatabaseSource(appComponentApiParam);
    // No DoubleCheck wraps this provider, so nothing in this component caches the entity mapper it
    // yields; the three embedded config mappers are its inputs.
    this.serviceEntityMapperProvider = ServiceEntityMapper_Factory.create(
        ServiceConfigEmbeddedMapper_Factory.create(),
        PredictiveDialerConfigEmbeddedMapper_Factory.create(),
        FilesPrerequisitesConfigEmbeddedMapper_Factory.create());
    // The same participant mapper provider is reused below by the conversation mapper and the
    // appointment entity mapper, so all three build participants the same way.
    this.participantEntityMapperProvider = ParticipantEntityMapper_Factory
        .create(UserEntityMapper_Factory.create());
    this.conversationEntityMapperProvider = ConversationEntityMapper_Factory
        .create(participantEntityMapperProvider);
    // Summary relations are mapped with the vitals, anamnesis, rash and diagnostic mappers, four
    // inputs where the summary entity mapper further down takes three, with no diagnostic mapper.
    this.summaryRelationMapperProvider =
        SummaryRelationMapper_Factory.create(VitalsEmbeddedMapper_Factory
            .create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory
            .create(), DiagnosticEntityMapper_Factory.create());
    this.appointmentSubjectRelationMapperProvider = AppointmentSubjectRelationMapper_Factory
        .create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
    // Group mapping nests: the group relation mapper wraps the partial one, which wraps the
    // subject relation mapper made just above, so these three assignments must stay in this order.
    this.appointmentGroupPartialRelationMapperProvider = AppointmentGroupPartialRelationMapper_Factory
        .create(appointmentSubjectRelationMapperProvider);
    this.appointmentGroupRelationMapperProvider = AppointmentGroupRelationMapper_Factory
        .create(appointmentGroupPartialRelationMapperProvider);
    // Argument positions must match the create signature exactly; these ten providers are
    // positional, and several share generic Provider types, so a swap would not always fail to
    // compile.
    this.appointmentEntityMapperProvider =
        AppointmentEntityMapper_Factory.create(appointmentSubjectRelationMapperProvider,
            participantEntityMapperProvider,
            ScheduleEntityMapper_Factory.create(),
            conversationEntityMapperProvider,
            FileMetaDataEntityMapper_Factory.create(),
            PrescriptionEntityMapper_Factory.create(),
            summaryRelationMapperProvider,
            serviceEntityMapperProvider,
            appointmentGroupRelationMapperProvider,
            ServiceConfigSnapshotEmbeddedMapper_Factory.create());
    // Made with the same two user mappers as the subject relation mapper, yet kept as a distinct
    // provider for the entity direction of mapping.
    this.appointmentSubjectEntityMapperProvider = AppointmentSubjectEntityMapper_Factory
        .create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
    this.summaryEntityMapperProvider = SummaryEntityMapper_Factory.create(
        VitalsEmbeddedMapper_Factory.create(),
        AnamnesisEmbeddedMapper_Factory.create(),
        RashEmbeddedMapper_Factory.create());
    // The only dependency taken from ParticipantComponentApi; it is passed into
    // AppointmentCrudCache below.
    this.participantCacheProvider =
        new ParticipantCacheSource(participantComponentApiParam);
    // DoubleCheck memoizes behind a lock: the first get() creates the memory cache and every later
    // get() returns that same object.
    this.provideAppointmentCardMemoryCacheProvider = DoubleCheck.provider(
        (Provider) AppointmentCardsMemoryCache_Factory.create());
    // The cache gathers the database, query factory, all entity mappers, the participant cache and
    // the memoized memory cache; fresh mapper factories made inline here are separate factory
    // objects from those inside the appointment mapper.
    this.appointmentCrudCacheProvider = AppointmentCrudCache_Factory.create(appointmentDatabaseProvider,
        roomQueryFactoryProvider,
        serviceEntityMapperProvider,
        appointmentEntityMapperProvider,
        appointmentSubjectEntityMapperProvider,
        conversationEntityMapperProvider,
        FileMetaDataEntityMapper_Factory.create(),
        PrescriptionEntityMapper_Factory.create(),
        summaryEntityMapperProvider,
        UserEntityMapper_Factory.create(),
        ExternalUserEntityMapper_Factory.create(),
        DiagnosticEntityMapper_Factory.create(),
        AppointmentGroupEntityMapper_Factory.create(),
        AppointmentGroupPartialEntityMapper_Factory.create(),
        participantCacheProvider,
        provideAppointmentCardMemoryCacheProvider);
    // Memoizing here rather than on the plain factory means the local data store and any other
    // user of bindCacheProvider all get the one cache instance.
    this.bindCacheProvider = DoubleCheck.provider((Provider) appointmentCrudCacheProvider);
    // The local data store depends only on the cache interface, not on the Room classes behind it.
    this.localAppointmentCrudDataStoreProvider =
        LocalAppointmentCrudDataStore_Factory.create(bindCacheProvider);
    // Memoized, so AppointmentCrudDataStoreFactory always gets the same local store.
    this.bindLocalDataStoreProvider = DoubleCheck.provider(
        (Provider) localAppointmentCrudDataStoreProvider);
    // The network provider is used twice: by the API just below and by the data store factory
    // further down.
    this.networkProvider = new NetworkProviderSource(appComponentApiParam);
    this.apolloOperationFactoryProvider =
        new ApolloOperationFactorySource(appComponentApiParam);
    this.userTypeProvider = new UserTypeSource(appComponentApiParam);
    // The API is built from the network provider, the Apollo operation factory, the user type
    // provider and a subscription mapper made inline.
    this.appointmentCrudApiProvider =
        AppointmentCrudApi_Factory.create(
            networkProvider,
            apolloOperationFactoryProvider,
            userTypeProvider,
            AppointmentUpdateSubscriptionMapper_Factory.create());
    // Memoized so the remote data store is handed one API instance for the life of this component.
    this.bindApiProvider = DoubleCheck.provider((Provider) appointmentCrudApiProvider);
    // The remote store takes only the API interface, mirroring how the local store takes only the
    // cache interface.
    this.remoteAppointmentCrudDataStoreProvider =
        RemoteAppointmentCrudDataStore_Factory.create(bindApiProvider);
    this.bindRemoteDataStoreProvider = DoubleCheck.provider(
        (Provider) remoteAppointmentCrudDataStoreProvider);
    // The data store factory receives the local store, the remote store and the network provider,
    // which puts both stores and network access in one object; it is memoized.
    this.appointmentCrudDataStoreFactoryProvider = DoubleCheck.provider(
        (Provider) AppointmentCrudDataStoreFactory_Factory.create(bindLocalDataStoreProvider,
            bindRemoteDataStoreProvider,
            networkProvider));
    // The API-model mappers below mirror the entity mappers above for data coming from the
    // network, with their own chains of user, summary, service and group mappers.
    this.appointmentSubjectApiModelMapperProvider =
        AppointmentSubjectApiModelMapper_Factory.create(
            UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory
                .create());
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory
        .create(UserApiModelMapper_Factory.create());
    // Unlike the summary entity mapper, this summary mapper also takes a diagnostic mapper,
    // matching the summary relation mapper on the cache side.
    this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(
        VitalsApiModelMapper_Factory.create(),
        AnamnesisApiModelMapper_Factory.create(),
        RashApiModelMapper_Factory.create(),
        DiagnosticApiModelMapper_Factory.create());
    this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(
        ServiceConfigApiModelMapper_Factory.create(),
        PredictiveDialerConfigApiModelMapper_Factory.create(),
        FilesPrerequisitesConfigApiModelMapper_Factory.create());
    // Conversation mapping reuses the participant API mapper provider from above and adds a status
    // history mapper.
    this.conversationApiModelMapperProvider =
        ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider,
            ConversationStatusHistoryApiModelMapper_Factory.create());
    // Group API mapping nests like the cache side: the partial group mapper wraps the subject
    // mapper, and the full group mapper wraps the partial one.
    this.appointmentGroupPartialApiModelMapperProvider =
        AppointmentGroupPartialApiModelMapper_Factory
            .create(appointmentSubjectApiModelMapperProvider);
    this.appointmentGroupApiModelMapperProvider =
        AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
    // Eleven positional providers: the mappers built above plus inline schedule, file metadata,
    // prescription, config snapshot and role resource mappers.
    this.appointmentApiModelMapperProvider =
        AppointmentApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider,
            participantApiModelMapperProvider,
            ScheduleApiModelMapper_Factory.create(),
            FileMetaDataApiModelMapper_Factory.create(),
            summaryApiModelMapperProvider,
            PrescriptionApiModelMapper_Factory.create(),
            serviceApiModelMapperProvider,
            ServiceConfigSnapshotApiModelMapper_Factory.create(),
            conversationApiModelMapperProvider,
            RoleResourceApiModelMapper_Factory.create(),
            appointmentGroupApiModelMapperProvider);
    // The repository joins the memoized data store factory with the appointment API mapper and an
    // update mapper made inline.
    this.appointmentCrudRepositoryProvider = AppointmentCrudRepository_Factory.create(
        appointmentCrudDataStoreFactoryProvider,
        appointmentApiModelMapperProvider,
        AppointmentUpdateApiModelMapper_Factory.create());
    // Memoized, so repeated calls to appointmentCrudRepository() on one component return the same
    // repository.
    this.bindRepositoryProvider =
        DoubleCheck.provider((Provider) appointmentCrudRepositoryProvider);
  }

  /**
   * The first call builds the whole repository graph, including cache, API and data stores; later
   * calls return the memoized instance.
   */
  @Override
  public IAppointmentCrudRepository appointmentCrudRepository() {
    return bindRepositoryProvider.get();
  }

  /**
   * Returns the same object that was injected into AppointmentCrudCache, so a caller sees the
   * cards the cache holds in memory, whether or not the repository was requested first.
   */
  @Override
  public IAppointmentCardsMemoryCache appointmentMemoryCache() {
    return provideAppointmentCardMemoryCacheProvider.get();
  }

  /**
   * Collects both parent APIs before construction; each setter returns this so calls can chain,
   * and calling one twice keeps the last value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private ParticipantComponentApi participantComponentApi;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here at once, rather than later inside a
     * provider.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder participantComponentApi(ParticipantComponentApi participantComponentApi) {
      this.participantComponentApi = Preconditions.checkNotNull(participantComponentApi);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException if its setter was never called, so
     * a component never exists with a missing parent.
     */
    public AppointmentCrudComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(participantComponentApi,
          ParticipantComponentApi.class);
      return new DaggerAppointmentCrudComponent(appComponentApi, participantComponentApi);
    }
  }

  /**
   * Like every Source class below, this asks the parent on every get() and caches nothing itself;
   * checkNotNullFromComponent throws NullPointerException if the parent returns null.
   */
  private static class RoomQueryFactorySource implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    RoomQueryFactorySource(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  /**
   * Feeds the memoized AppointmentCrudCache, so in practice this database getter is reached once
   * per component through that path.
   */
  private static class AppointmentDatabaseSource implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppointmentDatabaseSource(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }

  /**
   * The one bridge to ParticipantComponentApi; the parent's participantCache() is queried lazily,
   * when the cache is first built.
   */
  private static class ParticipantCacheSource implements Provider<IParticipantCache> {
    private final ParticipantComponentApi participantComponentApi;

    ParticipantCacheSource(ParticipantComponentApi participantComponentApi) {
      this.participantComponentApi = participantComponentApi;
    }

    @Override
    public IParticipantCache get() {
      return Preconditions.checkNotNullFromComponent(participantComponentApi.participantCache());
    }
  }

  /**
   * This provider is shared by the API and the data store factory, and each of them that calls
   * get() asks the parent again.
   */
  private static class NetworkProviderSource implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    NetworkProviderSource(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  /**
   * Supplies the Apollo operation factory that AppointmentCrudApi is built with.
   */
  private static class ApolloOperationFactorySource implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    ApolloOperationFactorySource(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  /**
   * Adapts the parent's userTypeProvider() for AppointmentCrudApi; a null from the parent fails
   * here rather than inside the API.
   */
  private static class UserTypeSource implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    UserTypeSource(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }
}
