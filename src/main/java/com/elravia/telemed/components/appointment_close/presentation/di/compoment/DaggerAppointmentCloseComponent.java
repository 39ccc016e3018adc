/*
 * Builds the object graph for cancelling an appointment from two parent APIs. One supplies
 * app-wide services and the other supplies the appointment push repository. initialize wraps each
 * parent service in a small delegating Provider, then chains factories from cache and network
 * access, through local and remote data stores and a data store factory, into the repository, the
 * cancel use case, the view model and its factory. Providers wrapped in DoubleCheck keep one
 * instance per component. Plain factories build a new object on each get. Instances come only from
 * the Builder, which insists on both parent APIs before constructing.
 */
package com.elravia.telemed.components.appointment_close.presentation.di.compoment;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_close.data.AppointmentCloseRepository;
import com.elravia.telemed.components.appointment_close.data.AppointmentCloseRepository_Factory;
import com.elravia.telemed.components.appointment_close.data.cache.AppointmentCloseCache;
import com.elravia.telemed.components.appointment_close.data.cache.AppointmentCloseCache_Factory;
import com.elravia.telemed.components.appointment_close.data.cache.IAppointmentCloseCache;
import com.elravia.telemed.components.appointment_close.data.mapper.AppointmentClosingDataApiModelMapper;
import com.elravia.telemed.components.appointment_close.data.mapper.AppointmentClosingDataApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_close.data.mapper.AppointmentClosingDataEntityMapper;
import com.elravia.telemed.components.appointment_close.data.mapper.AppointmentClosingDataEntityMapper_Factory;
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseDataStoreFactory;
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseDataStoreFactory_Factory;
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseLocalDataStore;
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseLocalDataStore_Factory;
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseRemoteDataStore;
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseRemoteDataStore_Factory;
import com.elravia.telemed.components.appointment_close.data.source.IAppointmentCloseDataStore;
import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository;
import com.elravia.telemed.components.appointment_close.network.AppointmentCloseApi;
import com.elravia.telemed.components.appointment_close.network.AppointmentCloseApi_Factory;
import com.elravia.telemed.components.appointment_close.network.IAppointmentCloseApi;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory_Factory;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel_Factory;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.AnamnesisEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.DiagnosticEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.RashEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.VitalsEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigSnapshotEmbeddedMapper_Factory;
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
import com.elravia.telemed.components.appointments.data.mapper.RoleResourcesApiModelMapper_Factory;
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
 * The raw Provider casts in initialize, used to retype scoped providers to their interfaces, are
 * what need the unchecked, rawtypes and cast suppressions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppointmentCloseComponent extends AppointmentCloseComponent {
  // Delegates to the parent app API, and nothing is fetched from it until the cache factory calls
  // get.
  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<SummaryRelationMapper> summaryRelationMapperProvider;

  // Turns cached entities into closing data, composing the prescription, summary relation and
  // service config snapshot entity mappers.
  private Provider<AppointmentClosingDataEntityMapper> appointmentClosingDataEntityMapperProvider;

  private Provider<AppointmentCloseCache> appointmentCloseCacheProvider;

  // The same cache provider retyped to its interface and memoized, so all local data stores built
  // by this component share one cache object.
  private Provider<IAppointmentCloseCache> provideAppointmentCloseCacheProvider;

  private Provider<AppointmentCloseLocalDataStore> appointmentCloseLocalDataStoreProvider;

  // Holds the local store under the shared data store interface, and the remote store uses the
  // same type, so the two are told apart only by field and argument position.
  private Provider<IAppointmentCloseDataStore> provideAppointmentCloseLocalDataStoreProvider;

  // Shared by the network API factory and the data store factory, and each get asks the parent API
  // again because this delegate is not memoized.
  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<AppointmentCloseApi> appointmentCloseApiProvider;

  // Memoized interface view of the network API, so the remote data store always wraps the same API
  // object.
  private Provider<IAppointmentCloseApi> provideAppointmentCloseApiProvider;

  private Provider<AppointmentCloseRemoteDataStore> appointmentCloseRemoteDataStoreProvider;

  private Provider<IAppointmentCloseDataStore> provideAppointmentCloseRemoteDataStoreProvider;

  // Scoped and fed the local store, the remote store and the network provider, in that argument
  // order.
  private Provider<AppointmentCloseDataStoreFactory> appointmentCloseDataStoreFactoryProvider;

  // Comes from the push component rather than the app component, which is why the Builder needs
  // both parents.
  private Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  private Provider<SummaryApiModelMapper> summaryApiModelMapperProvider;

  private Provider<AppointmentClosingDataApiModelMapper> appointmentClosingDataApiModelMapperProvider;

  private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;

  private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

  private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

  private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

  private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;

  private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;

  private Provider<AppointmentApiModelMapper> appointmentApiModelMapperProvider;

  // Unscoped factory for the concrete repository; consumers go through the memoized interface
  // provider that follows.
  private Provider<AppointmentCloseRepository> appointmentCloseRepositoryProvider;

  // The single repository instance exposed by provideAppointmentCloseRepository and injected into
  // the use case.
  private Provider<IAppointmentCloseRepository> provideAppointmentCloseRepositoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<UIThreadScheduler> uiExecutionThreadProvider;

  private Provider<CancelAppointmentUseCase> cancelAppointmentUseCaseProvider;

  private Provider<AppointmentCancelViewModel> appointmentCancelViewModelProvider;

  // Memoized view model provider, so every lookup through the map yields the same
  // AppointmentCancelViewModel for this component's lifetime.
  private Provider<ViewModel> viewModelProvider;

  // Map from view model class to provider, with exactly one entry in this component.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<AppointmentCancelViewModelFactory> appointmentCancelViewModelFactoryProvider;

  // Private, so the only way in is builder().build(), which has already rejected missing parents
  // before this runs.
  private DaggerAppointmentCloseComponent(AppComponentApi appComponentApiParam,
      AppointmentPushComponentApi appointmentPushComponentApiParam) {

    initialize(appComponentApiParam, appointmentPushComponentApiParam);

  }

  // Starts an empty Builder, and both parent APIs must be set on it before build.
  public static Builder builder() {
    return new Builder();
  }

  // Assignment order here is required, because each factory stores the provider reference it is
  // given at creation time. Moving a line above the field it reads would hand that factory a null
  // provider, and the failure would surface only on the first get.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final AppointmentPushComponentApi appointmentPushComponentApiParam) {
    // These delegates just keep the parent API reference, so construction never touches the
    // parent's objects.
    this.appointmentDatabaseProvider = new AppComponentApiAppointmentDatabaseProvider(appComponentApiParam);
    this.roomQueryFactoryProvider = new AppComponentApiRoomQueryFactoryProvider(appComponentApiParam);
    // Leaf mapper factories take no inputs, and the summary relation mapper combines the vitals,
    // anamnesis, rash and diagnostic mappers.
    this.summaryRelationMapperProvider = SummaryRelationMapper_Factory.create(VitalsEmbeddedMapper_Factory.create(), AnamnesisEmbeddedMapper_Factory.create(), RashEmbeddedMapper_Factory.create(), DiagnosticEntityMapper_Factory.create());
    // The same summaryRelationMapperProvider field assigned just above is passed in, which is why
    // it must precede this line.
    this.appointmentClosingDataEntityMapperProvider = AppointmentClosingDataEntityMapper_Factory.create(PrescriptionEntityMapper_Factory.create(), summaryRelationMapperProvider, ServiceConfigSnapshotEmbeddedMapper_Factory.create());
    this.appointmentCloseCacheProvider = AppointmentCloseCache_Factory.create(appointmentDatabaseProvider, roomQueryFactoryProvider, appointmentClosingDataEntityMapperProvider);
    // DoubleCheck memoizes the first get. The raw cast is needed because a Provider of the
    // concrete cache is not a Provider of the cache interface in Java generics.
    this.provideAppointmentCloseCacheProvider = DoubleCheck.provider((Provider) appointmentCloseCacheProvider);
    this.appointmentCloseLocalDataStoreProvider = AppointmentCloseLocalDataStore_Factory.create(provideAppointmentCloseCacheProvider);
    this.provideAppointmentCloseLocalDataStoreProvider = DoubleCheck.provider((Provider) appointmentCloseLocalDataStoreProvider);
    this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new AppComponentApiApolloOperationFactoryProvider(appComponentApiParam);
    this.userTypeProvider = new AppComponentApiUserTypeProvider(appComponentApiParam);
    // Network API needs three app-level services: network provider, operation factory and user
    // type provider, each fetched through its delegate when the API is first built.
    this.appointmentCloseApiProvider = AppointmentCloseApi_Factory.create(networkProvider, apolloOperationFactoryProvider, userTypeProvider);
    this.provideAppointmentCloseApiProvider = DoubleCheck.provider((Provider) appointmentCloseApiProvider);
    // Wraps the memoized API, so creating a second remote store would still reuse the first API
    // object.
    this.appointmentCloseRemoteDataStoreProvider = AppointmentCloseRemoteDataStore_Factory.create(provideAppointmentCloseApiProvider);
    this.provideAppointmentCloseRemoteDataStoreProvider = DoubleCheck.provider((Provider) appointmentCloseRemoteDataStoreProvider);
    // Wrapped directly in DoubleCheck with no cast, because the field's type is the concrete
    // factory class.
    this.appointmentCloseDataStoreFactoryProvider = DoubleCheck.provider(AppointmentCloseDataStoreFactory_Factory.create(provideAppointmentCloseLocalDataStoreProvider, provideAppointmentCloseRemoteDataStoreProvider, networkProvider));
    // Reads the push repository from the other component API, not from the app component.
    this.appointmentPushRepositoryProvider = new AppointmentPushComponentApiAppointmentPushRepositoryProvider(appointmentPushComponentApiParam);
    // Network-side summary mapper combining vitals, anamnesis, rash and diagnostic API model
    // mappers, mirroring the cache-side relation mapper.
    this.summaryApiModelMapperProvider = SummaryApiModelMapper_Factory.create(VitalsApiModelMapper_Factory.create(), AnamnesisApiModelMapper_Factory.create(), RashApiModelMapper_Factory.create(), DiagnosticApiModelMapper_Factory.create());
    // Closing data mapper for API models, which reuses summaryApiModelMapperProvider, so that
    // field must already be set.
    this.appointmentClosingDataApiModelMapperProvider = AppointmentClosingDataApiModelMapper_Factory.create(PrescriptionApiModelMapper_Factory.create(), summaryApiModelMapperProvider, RoleResourcesApiModelMapper_Factory.create(), ServiceConfigSnapshotApiModelMapper_Factory.create());
    this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
    // UserApiModelMapper_Factory.create() is called again here rather than sharing the instance
    // passed to the subject mapper.
    this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
    // Service mapper composed of the service config, predictive dialer config and files
    // prerequisites config mappers.
    this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(ServiceConfigApiModelMapper_Factory.create(), PredictiveDialerConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create());
    this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
    this.appointmentGroupPartialApiModelMapperProvider = AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider);
    this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
    // Appointment mapper takes eleven providers. Several of them, such as summary, participant,
    // service, conversation and group, are unscoped factories, so each get builds fresh mapper
    // objects for each argument.
    this.appointmentApiModelMapperProvider = AppointmentApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), FileMetaDataApiModelMapper_Factory.create(), summaryApiModelMapperProvider, PrescriptionApiModelMapper_Factory.create(), serviceApiModelMapperProvider, ServiceConfigSnapshotApiModelMapper_Factory.create(), conversationApiModelMapperProvider, RoleResourceApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
    // The repository combines the data store factory, the push repository, the closing data mapper
    // and the appointment mapper. Its plain factory would build a new repository on each get.
    this.appointmentCloseRepositoryProvider = AppointmentCloseRepository_Factory.create(appointmentCloseDataStoreFactoryProvider, appointmentPushRepositoryProvider, appointmentClosingDataApiModelMapperProvider, appointmentApiModelMapperProvider);
    // Memoized and retyped to the repository interface. The use case and
    // provideAppointmentCloseRepository both read this field, so they share one repository.
    this.provideAppointmentCloseRepositoryProvider = DoubleCheck.provider((Provider) appointmentCloseRepositoryProvider);
    this.workThreadExecutorProvider = new AppComponentApiWorkThreadExecutorProvider(appComponentApiParam);
    // The field is named after an execution thread, but it supplies the app API's
    // UIThreadScheduler, read through UIExecutionThread().
    this.uiExecutionThreadProvider = new AppComponentApiUiThreadSchedulerProvider(appComponentApiParam);
    // The use case is unscoped, but it is only pulled when the memoized view model is first built.
    // In practice that happens once per component.
    this.cancelAppointmentUseCaseProvider = CancelAppointmentUseCase_Factory.create(workThreadExecutorProvider, uiExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
    this.appointmentCancelViewModelProvider = AppointmentCancelViewModel_Factory.create(cancelAppointmentUseCaseProvider);
    // DoubleCheck turns the view model factory into a per-component singleton. The raw cast stores
    // it as a plain ViewModel provider for the map.
    this.viewModelProvider = DoubleCheck.provider((Provider) appointmentCancelViewModelProvider);
    // builder(1) sizes the map for its one entry, keyed by AppointmentCancelViewModel.class and
    // pointing at the memoized provider.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AppointmentCancelViewModel.class, viewModelProvider).build();
    // Scoped view model factory receiving the map provider, so repeated viewModelFactory calls
    // return one factory.
    this.appointmentCancelViewModelFactoryProvider = DoubleCheck.provider(AppointmentCancelViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public IAppointmentCloseRepository provideAppointmentCloseRepository() {
    // The first call builds the whole chain behind the repository, including cache, API and data
    // stores. Later calls on this component return that same object.
    return provideAppointmentCloseRepositoryProvider.get();
  }

  @Override
  public AppointmentCancelViewModelFactory viewModelFactory() {
    // Returns the memoized factory, whose map leads to the single shared view model.
    return appointmentCancelViewModelFactoryProvider.get();
  }

  // Collects the two parent APIs. Each setter returns this for chaining and can be called again to
  // replace a value.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentPushComponentApi appointmentPushComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // checkNotNull throws at once on null, so a null parent never reaches build.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Needed only for the push repository delegate, but build still rejects a builder without it.
     */
    public Builder appointmentPushComponentApi(AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
      return this;
    }

    /**
     * Fails if either parent was never set, so the component is never constructed with a missing
     * parent.
     */
    public AppointmentCloseComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
      return new DaggerAppointmentCloseComponent(appComponentApi, appointmentPushComponentApi);
    }
  }

  // Delegating provider that asks the push component for its repository on every get. Nothing here
  // caches the result, so repeated repository construction repeats the request.
  private static class AppointmentPushComponentApiAppointmentPushRepositoryProvider implements Provider<IAppointmentPushRepository> {
    private final AppointmentPushComponentApi appointmentPushComponentApi;

    AppointmentPushComponentApiAppointmentPushRepositoryProvider(
        AppointmentPushComponentApi appointmentPushComponentApi) {
      this.appointmentPushComponentApi = appointmentPushComponentApi;
    }

    @Override
    public IAppointmentPushRepository get() {
      // checkNotNullFromComponent turns a null returned by the parent into an exception here
      // instead of a null dependency further down.
      return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.appointmentPushRepository());
    }
  }

  // Forwards to the app API's userTypeProvider method, used only by the network API factory in
  // this component.
  private static class AppComponentApiUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      // Each call goes back to the parent API, and a null result throws instead of being passed
      // on.
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  // Forwards the operation factory from the app API to the network API factory.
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

  // Forwards the app API's network provider, which feeds both the network API and the data store
  // factory.
  private static class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  // Forwards the query factory that the cache needs alongside the appointment database.
  private static class AppComponentApiRoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiRoomQueryFactoryProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  // Forwards the UI scheduler, which only the cancel use case consumes here.
  private static class AppComponentApiUiThreadSchedulerProvider implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUiThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  // Forwards the appointment database to the cache factory. The database is requested only when
  // the memoized cache is first built.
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

  // Forwards the worker executor to the cancel use case, paired with the UI scheduler above.
  private static class AppComponentApiWorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiWorkThreadExecutorProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      // A null from the parent's workThreadExecutor() throws here when the use case is being
      // built.
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }
}
