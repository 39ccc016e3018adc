/*
 * Assembles and holds the object graph behind the appointment list screen from twelve upstream
 * component APIs supplied through the nested Builder. The constructor keeps seven of those APIs
 * for later field injection and passes all twelve to initialize. Initialize creates every provider
 * in dependency order: three mapper trees, the local, remote and mock card data stores, the card
 * repository, the use cases, five view models and one view-model factory. Providers wrapped in
 * DoubleCheck hand out a single shared instance for the life of this component, so the repository,
 * cache, data stores, view models and view-model factory are shared by every caller. Callers get
 * an instance through builder(), then read the exposed getters or call inject on the list
 * fragment.
 */
package com.elravia.telemed.components.appointments.presentation.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.interactor.CloseAppointmentUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.CloseAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.interactor.FlowAppointmentClosingDataUseCase;
import com.elravia.telemed.components.appointment_close.domain.interactor.FlowAppointmentClosingDataUseCase_Factory;
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository;
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel_Factory;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel_Factory;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel;
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.CreateAppointmentUseCase;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.CreateAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetContractsUseCase;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetContractsUseCase_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetOperationHoursUseCase;
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetOperationHoursUseCase_Factory;
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository;
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponentApi;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.CalendarModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractConnectionModelMapper;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractConnectionModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.UnscheduledAppointmentInputModelMapper_Factory;
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel;
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel_Factory;
import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache;
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi;
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponentApi;
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponentApi;
import com.elravia.telemed.components.appointment_push.data.cache.IAppointmentPushCache;
import com.elravia.telemed.components.appointment_push.data.cache.mapper.SortedAppointmentIdEntityMapper_Factory;
import com.elravia.telemed.components.appointment_push.data.mapper.SortedAppointmentIdApiModelMapper_Factory;
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi;
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider;
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi;
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi;
import com.elravia.telemed.components.appointments.data.AppointmentCardRepository;
import com.elravia.telemed.components.appointments.data.AppointmentCardRepository_Factory;
import com.elravia.telemed.components.appointments.data.cache.AppointmentCache;
import com.elravia.telemed.components.appointments.data.cache.AppointmentCache_Factory;
import com.elravia.telemed.components.appointments.data.cache.IAppointmentCache;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.ExternalUserEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper_Factory;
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
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentCardApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupPartialApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationCardApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ExternalUserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ScheduleApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.network.AppointmentApi;
import com.elravia.telemed.components.appointments.data.network.AppointmentApi_Factory;
import com.elravia.telemed.components.appointments.data.network.IAppointmentApi;
import com.elravia.telemed.components.appointments.data.source.AppointmentCardDataStoreFactory;
import com.elravia.telemed.components.appointments.data.source.AppointmentCardDataStoreFactory_Factory;
import com.elravia.telemed.components.appointments.data.source.IAppointmentCardDataStore;
import com.elravia.telemed.components.appointments.data.source.LocalAppointmentCardDataStore;
import com.elravia.telemed.components.appointments.data.source.LocalAppointmentCardDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.MockAppointmentCardDataStore;
import com.elravia.telemed.components.appointments.data.source.MockAppointmentCardDataStore_Factory;
import com.elravia.telemed.components.appointments.data.source.RemoteAppointmentCardDataStore;
import com.elravia.telemed.components.appointments.data.source.RemoteAppointmentCardDataStore_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.ClearDatabaseUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.ClearDatabaseUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.FlowAppointmentCardListUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.FlowAppointmentCardListUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.FlowNetworkStateUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.FlowNetworkStateUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.RequestNextAppointmentCardListUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RequestNextAppointmentCardListUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.RequestNextSearchAppointmentCardListUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RequestNextSearchAppointmentCardListUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.interactor.TickPerMinuteUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.TickPerMinuteUseCase_Factory;
import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository;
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
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment;
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment_MembersInjector;
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter;
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter_Factory;
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModel;
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory;
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory_Factory;
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModel_Factory;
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
import com.elravia.telemed.components.filters.domain.interactor.ClearAllFiltersUseCase;
import com.elravia.telemed.components.filters.domain.interactor.ClearAllFiltersUseCase_Factory;
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository;
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi;
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi;
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponentApi;
import com.elravia.telemed.core.ClientTypeProvider;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.AssetsDataProvider;
import com.elravia.telemed.core.base.data.previder.AssetsDataProvider_Factory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Concrete AppointmentListComponent whose state is the set of provider fields assigned once during
 * construction, so an instance is fully usable as soon as Builder.build returns it.
 */
public final class DaggerAppointmentListComponent extends AppointmentListComponent {

    /**
     * The seven upstream APIs kept past construction; injectAppointmentListFragment reads
     * view-model factories and other values from them on each inject call, while the remaining
     * five constructor inputs are only handed to initialize.
     */
    private final SearchAppointmentsComponentApi searchAppointmentsComponentApi;
    private final ServiceSettingsComponentApi serviceSettingsComponentApi;
    private final AppointmentQueuesComponentApi appointmentQueuesComponentApi;
    private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;
    private final AppointmentFetchingComponentApi appointmentFetchingComponentApi;
    private final AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi;
    /**
     * Source for the navigator, user type provider and most infrastructure adapters below; each
     * adapter holds its own reference to it as well.
     */
    private final AppComponentApi appComponentApi;
    /**
     * Adapter that asks AppComponentApi for the NetworkProvider on each get; it is passed to the
     * remote API, the data store factory and the card repository.
     */
    private Provider<NetworkProvider> networkProvider;
    /**
     * Root of the API-model mapper tree; it is passed both to the group-partial mapper and
     * directly to the card mapper.
     */
    private Provider<AppointmentSubjectApiModelMapper> appointmentSubjectApiModelMapperProvider;
    private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;
    private Provider<AppointmentGroupPartialApiModelMapper> appointmentGroupPartialApiModelMapperProvider;
    private Provider<AppointmentGroupApiModelMapper> appointmentGroupApiModelMapperProvider;
    private Provider<AppointmentCardApiModelMapper> appointmentCardApiModelMapperProvider;
    /**
     * Filter mapper composed from eight per-filter mappers; the full filter mapper wraps it and
     * adds sorting.
     */
    private Provider<FilterDataApiModelMapper> filterDataApiModelMapperProvider;
    private Provider<FullAppointmentFilterApiModelMapper> fullAppointmentFilterApiModelMapperProvider;
    /**
     * Database adapter backed by AppComponentApi, consumed only by AppointmentCache.
     */
    private Provider<AppointmentDatabase> appointmentDatabaseProvider;
    private Provider<ParticipantEntityMapper> participantEntityMapperProvider;
    private Provider<AppointmentSubjectRelationMapper> appointmentSubjectRelationMapperProvider;
    private Provider<AppointmentGroupPartialRelationMapper> appointmentGroupPartialRelationMapperProvider;
    private Provider<AppointmentGroupRelationMapper> appointmentGroupRelationMapperProvider;
    /**
     * Top of the database relation mapper tree, handed to AppointmentCache together with the group
     * relation mapper it already contains.
     */
    private Provider<AppointmentCardRelationMapper> appointmentCardRelationMapperProvider;
    private Provider<IAppointmentPushCache> appointmentPushCacheProvider;
    private Provider<RoomQueryFactory> roomQueryFactoryProvider;
    private Provider<IAppointmentCardsMemoryCache> appointmentMemoryCacheProvider;
    /**
     * Uncached source used only to build bindAppointmentCacheProvider; nothing else reads it, so
     * one AppointmentCache exists per component.
     */
    private Provider<AppointmentCache> appointmentCacheProvider;
    /**
     * DoubleCheck wrapper typed as the interface; it serves both provideAppointmentCache and the
     * local data store, so both see the same cache object.
     */
    private Provider<IAppointmentCache> bindAppointmentCacheProvider;
    private Provider<LocalAppointmentCardDataStore> localAppointmentCardDataStoreProvider;
    /**
     * Cached local store; the data store factory receives this wrapper rather than the raw
     * factory, so repeated lookups share one store.
     */
    private Provider<IAppointmentCardDataStore> bindLocalAppointmentCardDataStoreProvider;
    private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;
    private Provider<FilteredAppointmentCountProvider> appointmentCountProvider;
    private Provider<UserTypeProvider> userTypeProvider;
    private Provider<AppointmentApi> appointmentApiProvider;
    /**
     * Cached AppointmentApi widened to IAppointmentApi and read by the remote data store.
     */
    private Provider<IAppointmentApi> bindAppointmentApiProvider;
    private Provider<RemoteAppointmentCardDataStore> remoteAppointmentCardDataStoreProvider;
    private Provider<IAppointmentCardDataStore> bindRemoteAppointmentCardDataStoreProvider;
    private Provider<AssetsDataProvider> assetsDataProvider;
    private Provider<Context> contextProvider;
    private Provider<Gson> gsonProvider;
    private Provider<MockAppointmentCardDataStore> mockAppointmentCardDataStoreProvider;
    /**
     * Cached mock store that reads from app assets through Context and parses with Gson.
     */
    private Provider<IAppointmentCardDataStore> bindMockAppointmentCardDataStoreProvider;
    /**
     * Cached factory holding the three stores and the network provider; the repository reaches the
     * stores only through this object.
     */
    private Provider<AppointmentCardDataStoreFactory> appointmentCardDataStoreFactoryProvider;
    private Provider<IFilterListRepository> provideFilterListRepositoryProvider;
    private Provider<AppointmentCardRepository> appointmentCardRepositoryProvider;
    /**
     * Cached repository returned by appointmentCardRepository and shared by the list, search and
     * clear-database use cases.
     */
    private Provider<IAppointmentCardRepository> bindAppointmentCardRepositoryProvider;
    private Provider<ParticipantMapper> participantMapperProvider;
    private Provider<AppointmentSubjectMapper> appointmentSubjectMapperProvider;
    private Provider<AppointmentPartialGroupModelMapper> appointmentPartialGroupModelMapperProvider;
    private Provider<AppointmentGroupMapper> appointmentGroupMapperProvider;
    /**
     * Top of the presentation mapper tree, consumed only by the list view model.
     */
    private Provider<AppointmentCardMapper> appointmentCardMapperProvider;
    private Provider<WorkThreadExecutor> workThreadExecutorProvider;
    /**
     * IO scheduler used by the repository-backed list use cases; the network-state, tick, filter,
     * close and create use cases use the UI scheduler instead.
     */
    private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;
    private Provider<RequestNextAppointmentCardListUseCase> requestNextAppointmentCardListUseCaseProvider;
    private Provider<RequestNextSearchAppointmentCardListUseCase> requestNextSearchAppointmentCardListUseCaseProvider;
    private Provider<ClearDatabaseUseCase> clearDatabaseUseCaseProvider;
    private Provider<UIThreadScheduler> UIExecutionThreadProvider;
    private Provider<ClearAllFiltersUseCase> clearAllFiltersUseCaseProvider;
    private Provider<FlowAppointmentCardListUseCase> flowAppointmentCardListUseCaseProvider;
    private Provider<FlowNetworkStateUseCase> flowNetworkStateUseCaseProvider;
    private Provider<TickPerMinuteUseCase> tickPerMinuteUseCaseProvider;
    /**
     * Cached list view model provider typed as ViewModel so it can sit directly in the view-model
     * map.
     */
    private Provider<ViewModel> bindAppointmentListViewModelProvider;
    private Provider<AppointmentListViewModel> appointmentListViewModelProvider;
    private Provider<IAppointmentCloseRepository> provideAppointmentCloseRepositoryProvider;
    private Provider<CancelAppointmentUseCase> cancelAppointmentUseCaseProvider;
    private Provider<ViewModel> provideAppointmentCancelViewModelProvider;
    private Provider<AppointmentCancelViewModel> appointmentCancelViewModelProvider;
    private Provider<CloseAppointmentUseCase> closeAppointmentUseCaseProvider;
    private Provider<ViewModel> provideAppointmentCloseViewModelProvider;
    private Provider<AppointmentCloseViewModel> appointmentCloseViewModelProvider;
    private Provider<FlowAppointmentClosingDataUseCase> flowAppointmentClosingDataUseCaseProvider;
    private Provider<ViewModel> bindAppointmentClosingDataViewModelProvider;
    private Provider<AppointmentClosingDataViewModel> appointmentClosingDataViewModelProvider;
    private Provider<ICreateAppointmentRepository> provideCreateAppointmentRepositoryProvider;
    private Provider<GetContractsUseCase> getContractsUseCaseProvider;
    private Provider<CreateAppointmentUseCase> createAppointmentUseCaseProvider;
    private Provider<GetOperationHoursUseCase> getOperationHoursUseCaseProvider;
    private Provider<ContractConnectionModelMapper> contractConnectionModelMapperProvider;
    private Provider<ViewModel> bindCreateAppointmentViewModelProvider;
    private Provider<CreateAppointmentViewModel> createAppointmentViewModelProvider;
    /**
     * Map from view-model class to its cached provider; it holds five entries and is the only
     * input of the view-model factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * Cached so provideViewModelFactory and every inject call hand out the same factory object.
     */
    private Provider<AppointmentListViewModelFactory> appointmentListViewModelFactoryProvider;
    private Provider<ClientTypeProvider> clientTypeProvider;
    /**
     * Not wrapped in DoubleCheck, so this component keeps no adapter instance; the provider itself
     * is injected into the fragment.
     */
    private Provider<AppointmentListAdapter> appointmentListAdapterProvider;

    /**
     * Private so instances come only from Builder.build, which has already rejected any null or
     * missing argument.
     */
    private DaggerAppointmentListComponent(AppComponentApi appComponentApi, AppointmentFiltersComponentApi appointmentFiltersComponentApi, SearchAppointmentsComponentApi searchAppointmentsComponentApi, ParticipantComponentApi participantComponentApi, ServiceSettingsComponentApi serviceSettingsComponentApi, AppointmentQueuesComponentApi appointmentQueuesComponentApi, AppointmentCreateComponentApi appointmentCreateComponentApi, AppointmentCloseComponentApi appointmentCloseComponentApi, AppointmentPushComponentApi appointmentPushComponentApi, AppointmentFetchingComponentApi appointmentFetchingComponentApi, AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi, AppointmentCrudComponentApi appointmentCrudComponentApi) {
        this.appComponentApi = appComponentApi;
        this.appointmentFiltersComponentApi = appointmentFiltersComponentApi;
        this.searchAppointmentsComponentApi = searchAppointmentsComponentApi;
        this.serviceSettingsComponentApi = serviceSettingsComponentApi;
        this.appointmentQueuesComponentApi = appointmentQueuesComponentApi;
        this.appointmentFetchingComponentApi = appointmentFetchingComponentApi;
        this.appointmentEstimatedTimeComponentApi = appointmentEstimatedTimeComponentApi;


        // Runs after the retained fields are assigned and before the constructor returns, so no
        // public method can observe an unset provider field.
        initialize(appComponentApi, appointmentFiltersComponentApi, searchAppointmentsComponentApi, participantComponentApi, serviceSettingsComponentApi, appointmentQueuesComponentApi, appointmentCreateComponentApi, appointmentCloseComponentApi, appointmentPushComponentApi, appointmentFetchingComponentApi, appointmentEstimatedTimeComponentApi, appointmentCrudComponentApi);
    }

    /**
     * Entry point for creating the component; each call returns a fresh, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The raw (Provider) casts below are needed because Java generics do not convert
     * Provider<AppointmentCache> to Provider<IAppointmentCache>; the cast lets a DoubleCheck
     * around a concrete type be stored under its interface type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentApi appComponentApi, final AppointmentFiltersComponentApi appointmentFiltersComponentApi, final SearchAppointmentsComponentApi searchAppointmentsComponentApi, final ParticipantComponentApi participantComponentApi, final ServiceSettingsComponentApi serviceSettingsComponentApi, final AppointmentQueuesComponentApi appointmentQueuesComponentApi, final AppointmentCreateComponentApi appointmentCreateComponentApi, final AppointmentCloseComponentApi appointmentCloseComponentApi, final AppointmentPushComponentApi appointmentPushComponentApi, final AppointmentFetchingComponentApi appointmentFetchingComponentApi, final AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi, final AppointmentCrudComponentApi appointmentCrudComponentApi) {
        // Order matters throughout this method: each factory receives the provider objects already
        // stored in fields. Reading a field before its assignment would pass null into that
        // factory instead of a provider.
        this.networkProvider = new AppNetworkProvider(appComponentApi);
        // API-model mapper tree: user and external-user leaf mappers feed the subject mapper,
        // subject feeds group-partial, group-partial feeds group. Schedule, conversation, role
        // resource, service config, files prerequisites and the participant mapper all converge in
        // the card mapper.
        this.appointmentSubjectApiModelMapperProvider = AppointmentSubjectApiModelMapper_Factory.create(UserApiModelMapper_Factory.create(), ExternalUserApiModelMapper_Factory.create());
        this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
        this.appointmentGroupPartialApiModelMapperProvider = AppointmentGroupPartialApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider);
        this.appointmentGroupApiModelMapperProvider = AppointmentGroupApiModelMapper_Factory.create(appointmentGroupPartialApiModelMapperProvider);
        // The card mapper gets the subject provider both directly and inside the group chain; both
        // paths use the same provider field, not two separately built trees.
        this.appointmentCardApiModelMapperProvider = AppointmentCardApiModelMapper_Factory.create(appointmentSubjectApiModelMapperProvider, participantApiModelMapperProvider, ScheduleApiModelMapper_Factory.create(), ConversationCardApiModelMapper_Factory.create(), RoleResourceApiModelMapper_Factory.create(), ServiceConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create(), appointmentGroupApiModelMapperProvider);
        this.filterDataApiModelMapperProvider = FilterDataApiModelMapper_Factory.create(AssigneeFilterApiModelMapper_Factory.create(), DatesFilterApiModelMapper_Factory.create(), ServiceFilterApiModelMapper_Factory.create(), StateFilterApiModelMapper_Factory.create(), CloseReasonFilterApiModelMapper_Factory.create(), ConversationFilterApiModelMapper_Factory.create(), ScheduleFilterApiModelMapper_Factory.create(), AppointmentGroupFilterApiModelMapper_Factory.create());
        // The full filter mapper combines the eight-part filter data mapper with a sorting mapper,
        // and the repository uses it together with the card mapper.
        this.fullAppointmentFilterApiModelMapperProvider = FullAppointmentFilterApiModelMapper_Factory.create(filterDataApiModelMapperProvider, SortingFilterApiModelMapper_Factory.create());
        // Database relation and entity mapper tree, the same shape as the API tree: user and
        // external-user entity mappers feed subject, subject feeds group-partial, group-partial
        // feeds group, and all of them meet in the card relation mapper.
        this.appointmentDatabaseProvider = new AppDatabaseProvider(appComponentApi);
        this.participantEntityMapperProvider = ParticipantEntityMapper_Factory.create(UserEntityMapper_Factory.create());
        this.appointmentSubjectRelationMapperProvider = AppointmentSubjectRelationMapper_Factory.create(UserEntityMapper_Factory.create(), ExternalUserEntityMapper_Factory.create());
        this.appointmentGroupPartialRelationMapperProvider = AppointmentGroupPartialRelationMapper_Factory.create(appointmentSubjectRelationMapperProvider);
        this.appointmentGroupRelationMapperProvider = AppointmentGroupRelationMapper_Factory.create(appointmentGroupPartialRelationMapperProvider);
        this.appointmentCardRelationMapperProvider = AppointmentCardRelationMapper_Factory.create(participantEntityMapperProvider, appointmentSubjectRelationMapperProvider, ScheduleEntityMapper_Factory.create(), ConversationCardRelationMapper_Factory.create(), ServiceConfigEmbeddedMapper_Factory.create(), FilesPrerequisitesConfigEmbeddedMapper_Factory.create(), appointmentGroupRelationMapperProvider);
        // The push cache comes from the push component and the memory cache from the crud
        // component; both are fetched through adapters, so their sharing is decided upstream.
        this.appointmentPushCacheProvider = new AppointmentPushCacheProvider(appointmentPushComponentApi);
        this.roomQueryFactoryProvider = new AppRoomQueryFactoryProvider(appComponentApi);
        this.appointmentMemoryCacheProvider = new AppointmentMemoryCacheProvider(appointmentCrudComponentApi);
        // AppointmentCache needs the database, the card and group relation mappers, the sorted-id
        // and permission mappers, the push cache, the Room query factory and the memory cache, so
        // all of them must be assigned above this line.
        this.appointmentCacheProvider = AppointmentCache_Factory.create(appointmentDatabaseProvider, appointmentCardRelationMapperProvider, SortedAppointmentIdEntityMapper_Factory.create(), appointmentGroupRelationMapperProvider, PermissionEmbeddedMapper_Factory.create(), appointmentPushCacheProvider, roomQueryFactoryProvider, appointmentMemoryCacheProvider);
        // The first get constructs the AppointmentCache and later gets return that instance. For
        // example, calling provideAppointmentCache twice and then reading through the local store
        // touches one object, not three.
        this.bindAppointmentCacheProvider = DoubleCheck.provider((Provider) appointmentCacheProvider);
        // The local store is built on the cached wrapper, so the local store and
        // provideAppointmentCache share the cache.
        this.localAppointmentCardDataStoreProvider = LocalAppointmentCardDataStore_Factory.create(bindAppointmentCacheProvider);
        this.bindLocalAppointmentCardDataStoreProvider = DoubleCheck.provider((Provider) localAppointmentCardDataStoreProvider);
        // The Apollo operation factory, the filtered count from the queues component and the user
        // type all feed AppointmentApi alongside the network provider.
        this.apolloOperationFactoryProvider = new AppApolloOperationFactoryProvider(appComponentApi);
        this.appointmentCountProvider = new AppointmentCountProvider(appointmentQueuesComponentApi);
        this.userTypeProvider = new AppUserTypeProvider(appComponentApi);
        this.appointmentApiProvider = AppointmentApi_Factory.create(networkProvider, apolloOperationFactoryProvider, appointmentCountProvider, userTypeProvider);
        // One AppointmentApi per component, shared by every remote store lookup.
        this.bindAppointmentApiProvider = DoubleCheck.provider((Provider) appointmentApiProvider);
        this.remoteAppointmentCardDataStoreProvider = RemoteAppointmentCardDataStore_Factory.create(bindAppointmentApiProvider);
        this.bindRemoteAppointmentCardDataStoreProvider = DoubleCheck.provider((Provider) remoteAppointmentCardDataStoreProvider);
        // The mock store gets its data through AssetsDataProvider, which needs Context, and it
        // parses that data with Gson from the app component.
        this.contextProvider = new AppContextProvider(appComponentApi);
        this.assetsDataProvider = AssetsDataProvider_Factory.create(contextProvider);
        this.gsonProvider = new AppGsonProvider(appComponentApi);
        this.mockAppointmentCardDataStoreProvider = MockAppointmentCardDataStore_Factory.create(assetsDataProvider, gsonProvider);
        this.bindMockAppointmentCardDataStoreProvider = DoubleCheck.provider((Provider) mockAppointmentCardDataStoreProvider);
        // The data store factory receives the cached local, remote and mock stores plus the
        // network provider, and is itself cached so the repository always sees the same three
        // stores.
        this.appointmentCardDataStoreFactoryProvider = DoubleCheck.provider(AppointmentCardDataStoreFactory_Factory.create(bindLocalAppointmentCardDataStoreProvider, bindRemoteAppointmentCardDataStoreProvider, bindMockAppointmentCardDataStoreProvider, networkProvider));
        // The filter repository adapter is shared by the card repository and the clear-all-filters
        // use case; each get queries the filters component again.
        this.provideFilterListRepositoryProvider = new FilterListRepositoryProvider(appointmentFiltersComponentApi);
        // The repository combines the network provider, the API card mapper, the full filter
        // mapper, the sorted-id mapper, the data store factory and the filter repository, so every
        // one of these must be assigned first.
        this.appointmentCardRepositoryProvider = AppointmentCardRepository_Factory.create(networkProvider, appointmentCardApiModelMapperProvider, fullAppointmentFilterApiModelMapperProvider, SortedAppointmentIdApiModelMapper_Factory.create(), appointmentCardDataStoreFactoryProvider, provideFilterListRepositoryProvider);
        this.bindAppointmentCardRepositoryProvider = DoubleCheck.provider((Provider) appointmentCardRepositoryProvider);
        // Presentation mapper tree, shaped like the other two. Its card mapper takes participant,
        // subject, conversation, role resource, service config, files prerequisites and group
        // mappers, but no schedule mapper.
        this.participantMapperProvider = ParticipantMapper_Factory.create(UserMapper_Factory.create());
        this.appointmentSubjectMapperProvider = AppointmentSubjectMapper_Factory.create(UserMapper_Factory.create(), ExternalUserMapper_Factory.create());
        this.appointmentPartialGroupModelMapperProvider = AppointmentPartialGroupModelMapper_Factory.create(appointmentSubjectMapperProvider);
        this.appointmentGroupMapperProvider = AppointmentGroupMapper_Factory.create(appointmentPartialGroupModelMapperProvider);
        this.appointmentCardMapperProvider = AppointmentCardMapper_Factory.create(participantMapperProvider, appointmentSubjectMapperProvider, ConversationCardMapper_Factory.create(), RoleResourceMapper_Factory.create(), ServiceConfigMapper_Factory.create(), FilesPrerequisitesConfigMapper_Factory.create(), appointmentGroupMapperProvider);
        // The work executor is shared by every use case built below; only the second scheduler
        // argument differs between them.
        this.workThreadExecutorProvider = new AppWorkThreadExecutorProvider(appComponentApi);
        this.IOExecutionThreadProvider = new AppIOExecutionThreadProvider(appComponentApi);
        // The next-page, next-search-page and clear-database use cases all run on the IO scheduler
        // against the same cached repository.
        this.requestNextAppointmentCardListUseCaseProvider = RequestNextAppointmentCardListUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindAppointmentCardRepositoryProvider);
        this.requestNextSearchAppointmentCardListUseCaseProvider = RequestNextSearchAppointmentCardListUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindAppointmentCardRepositoryProvider);
        this.clearDatabaseUseCaseProvider = ClearDatabaseUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindAppointmentCardRepositoryProvider);
        this.UIExecutionThreadProvider = new AppUIExecutionThreadProvider(appComponentApi);
        // Unlike the repository use cases, clear-all-filters takes its repository as the first
        // argument and the executor and UI scheduler after it.
        this.clearAllFiltersUseCaseProvider = ClearAllFiltersUseCase_Factory.create(provideFilterListRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        // The card-list flow uses the IO scheduler, while network-state flow and the per-minute
        // tick use the UI scheduler. The tick needs no repository.
        this.flowAppointmentCardListUseCaseProvider = FlowAppointmentCardListUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindAppointmentCardRepositoryProvider);
        this.flowNetworkStateUseCaseProvider = FlowNetworkStateUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, bindAppointmentCardRepositoryProvider);
        this.tickPerMinuteUseCaseProvider = TickPerMinuteUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider);
        // The list view model receives the presentation card mapper and seven use cases. This
        // component does not cache those use case providers, so any caching happens only at the
        // view model level on the next line.
        this.appointmentListViewModelProvider = AppointmentListViewModel_Factory.create(appointmentCardMapperProvider, requestNextAppointmentCardListUseCaseProvider, requestNextSearchAppointmentCardListUseCaseProvider, clearDatabaseUseCaseProvider, clearAllFiltersUseCaseProvider, flowAppointmentCardListUseCaseProvider, flowNetworkStateUseCaseProvider, tickPerMinuteUseCaseProvider);
        // One list view model per component: every map lookup for AppointmentListViewModel returns
        // this same instance.
        this.bindAppointmentListViewModelProvider = DoubleCheck.provider((Provider) appointmentListViewModelProvider);
        // The close repository comes from the close component and backs three use cases: cancel,
        // close and the closing-data flow. Each of them runs with the work executor and the UI
        // scheduler.
        this.provideAppointmentCloseRepositoryProvider = new AppointmentCloseRepositoryProvider(appointmentCloseComponentApi);
        this.cancelAppointmentUseCaseProvider = CancelAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
        this.appointmentCancelViewModelProvider = AppointmentCancelViewModel_Factory.create(cancelAppointmentUseCaseProvider);
        // Cached cancel view model, built on the cancel use case only.
        this.provideAppointmentCancelViewModelProvider = DoubleCheck.provider((Provider) appointmentCancelViewModelProvider);
        this.closeAppointmentUseCaseProvider = CloseAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
        this.appointmentCloseViewModelProvider = AppointmentCloseViewModel_Factory.create(closeAppointmentUseCaseProvider);
        // Cached close view model, built on the close use case only.
        this.provideAppointmentCloseViewModelProvider = DoubleCheck.provider((Provider) appointmentCloseViewModelProvider);
        this.flowAppointmentClosingDataUseCaseProvider = FlowAppointmentClosingDataUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, provideAppointmentCloseRepositoryProvider);
        this.appointmentClosingDataViewModelProvider = AppointmentClosingDataViewModel_Factory.create(flowAppointmentClosingDataUseCaseProvider);
        // Cached closing-data view model, built on the closing-data flow use case.
        this.bindAppointmentClosingDataViewModelProvider = DoubleCheck.provider((Provider) appointmentClosingDataViewModelProvider);
        // The create repository comes from the create component and backs the contracts, create
        // and operation-hours use cases. All three take the repository first, then the executor
        // and the UI scheduler.
        this.provideCreateAppointmentRepositoryProvider = new CreateAppointmentRepositoryProvider(appointmentCreateComponentApi);
        this.getContractsUseCaseProvider = GetContractsUseCase_Factory.create(provideCreateAppointmentRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        this.createAppointmentUseCaseProvider = CreateAppointmentUseCase_Factory.create(provideCreateAppointmentRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        this.getOperationHoursUseCaseProvider = GetOperationHoursUseCase_Factory.create(provideCreateAppointmentRepositoryProvider, workThreadExecutorProvider, UIExecutionThreadProvider);
        // The contract connection mapper wraps the contract model mapper and is passed to the
        // create view model with the unscheduled-input and calendar mappers.
        this.contractConnectionModelMapperProvider = ContractConnectionModelMapper_Factory.create(ContractModelMapper_Factory.create());
        this.createAppointmentViewModelProvider = CreateAppointmentViewModel_Factory.create(getContractsUseCaseProvider, createAppointmentUseCaseProvider, getOperationHoursUseCaseProvider, contractConnectionModelMapperProvider, UnscheduledAppointmentInputModelMapper_Factory.create(), CalendarModelMapper_Factory.create());
        this.bindCreateAppointmentViewModelProvider = DoubleCheck.provider((Provider) createAppointmentViewModelProvider);
        // The size argument 5 matches the five entries put below. Each value is a cached provider,
        // so repeated lookups of one class return one instance. A new view model here needs its
        // own cached provider and a put call.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
                .put(AppointmentListViewModel.class, (Provider) bindAppointmentListViewModelProvider)
                .put(AppointmentCancelViewModel.class, (Provider) provideAppointmentCancelViewModelProvider)
                .put(AppointmentCloseViewModel.class, (Provider) provideAppointmentCloseViewModelProvider)
                .put(AppointmentClosingDataViewModel.class, (Provider) bindAppointmentClosingDataViewModelProvider)
                .put(CreateAppointmentViewModel.class, (Provider) bindCreateAppointmentViewModelProvider)
                .build();
        // The view-model factory is created around the finished map, which is why this line must
        // come after every view-model provider above.
        this.appointmentListViewModelFactoryProvider = DoubleCheck.provider(AppointmentListViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // The client type, together with the user type, is the only input of the list adapter
        // factory.
        this.clientTypeProvider = new AppClientTypeProvider(appComponentApi);
        // The adapter provider is left uncached here and is handed to the fragment as a provider
        // rather than as an adapter instance.
        this.appointmentListAdapterProvider = AppointmentListAdapter_Factory.create(userTypeProvider, clientTypeProvider);
    }

    /**
     * Returns the shared repository. The first call from any path builds the chain behind it: data
     * store factory, the three stores, cache, API and mappers.
     */
    @Override
    public IAppointmentCardRepository appointmentCardRepository() {
        return bindAppointmentCardRepositoryProvider.get();
    }

    /**
     * Returns the same cached factory that inject places into the fragment.
     */
    @Override
    public AppointmentListViewModelFactory provideViewModelFactory() {
        return appointmentListViewModelFactoryProvider.get();
    }

    /**
     * Returns the same cache instance that the local data store wraps, so writes through either
     * path reach one object.
     */
    @Override
    public IAppointmentCache provideAppointmentCache() {
        return bindAppointmentCacheProvider.get();
    }

    /**
     * Member injection entry point; all work is delegated to the private helper.
     */
    @Override
    public void inject(AppointmentListFragment appointmentListFragment) {
        injectAppointmentListFragment(appointmentListFragment);
    }

    /**
     * Sets ten members. Eight values are read fresh from upstream APIs on each call and each is
     * checked non-null, throwing NullPointerException if an upstream method returns null. The
     * other two come from this component's own providers.
     */
    private AppointmentListFragment injectAppointmentListFragment(AppointmentListFragment instance) {
        // The navigator comes straight from AppComponentApi; no provider field for it exists in
        // this component.
        AppointmentListFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
        // The same factory instance as provideViewModelFactory, so view models the fragment
        // requests come from this component's map.
        AppointmentListFragment_MembersInjector.injectAppointmentListViewModelFactory(instance, appointmentListViewModelFactoryProvider.get());
        // Filter, search, service settings, queues, fetching and estimated-time view-model
        // factories are owned by sibling components; this component only forwards them.
        AppointmentListFragment_MembersInjector.injectFilterViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.filterViewModelFactory()));
        AppointmentListFragment_MembersInjector.injectAppointmentSearchVMFactory(instance, Preconditions.checkNotNullFromComponent(searchAppointmentsComponentApi.appointmentSearchVMFactory()));
        AppointmentListFragment_MembersInjector.injectServiceSettingsViewModelFactory(instance, Preconditions.checkNotNullFromComponent(serviceSettingsComponentApi.provideServiceSettingsViewModelFactory()));
        AppointmentListFragment_MembersInjector.injectAppointmentQueuesViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentQueuesComponentApi.appointmentQueuesViewModelFactory()));
        AppointmentListFragment_MembersInjector.injectAppointmentFetchingViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentFetchingComponentApi.appointmentFetchingViewModelFactory()));
        AppointmentListFragment_MembersInjector.injectAppointmentEstimatedTimeViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentEstimatedTimeComponentApi.estimatedTimeViewModelFactory()));
        // Read directly from AppComponentApi rather than through the userTypeProvider field, but
        // both go to the same upstream method.
        AppointmentListFragment_MembersInjector.injectUserTypeProvider(instance, Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider()));
        // Passes the provider itself, so the fragment decides when and how often to obtain
        // adapters.
        AppointmentListFragment_MembersInjector.injectAppointmentListAdapterProvider(instance, appointmentListAdapterProvider);
        // The returned instance is the argument itself; inject discards it.
        return instance;
    }

    /**
     * Collects the twelve upstream APIs. Each setter throws NullPointerException on null
     * immediately, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Every field stays null until its setter runs; build checks all of them before
         * constructing the component.
         */
        private AppComponentApi appComponentApi;

        private AppointmentFiltersComponentApi appointmentFiltersComponentApi;

        private SearchAppointmentsComponentApi searchAppointmentsComponentApi;

        private ParticipantComponentApi participantComponentApi;

        private ServiceSettingsComponentApi serviceSettingsComponentApi;

        private AppointmentQueuesComponentApi appointmentQueuesComponentApi;

        private AppointmentCreateComponentApi appointmentCreateComponentApi;

        private AppointmentCloseComponentApi appointmentCloseComponentApi;

        private AppointmentPushComponentApi appointmentPushComponentApi;

        private AppointmentFetchingComponentApi appointmentFetchingComponentApi;

        private AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi;

        private AppointmentCrudComponentApi appointmentCrudComponentApi;

        /**
         * Private so a Builder is obtained only through DaggerAppointmentListComponent.builder().
         */
        private Builder() {
        }

        /**
         * Returns this so setters chain; the same pattern holds for the eleven setters below.
         */
        public Builder appComponentApi(AppComponentApi appComponentApi) {
            this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
            return this;
        }

        public Builder appointmentFiltersComponentApi(AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
            this.appointmentFiltersComponentApi = Preconditions.checkNotNull(appointmentFiltersComponentApi);
            return this;
        }

        public Builder searchAppointmentsComponentApi(SearchAppointmentsComponentApi searchAppointmentsComponentApi) {
            this.searchAppointmentsComponentApi = Preconditions.checkNotNull(searchAppointmentsComponentApi);
            return this;
        }

        /**
         * Required by build like every other input, even though injection never reads from it.
         */
        public Builder participantComponentApi(ParticipantComponentApi participantComponentApi) {
            this.participantComponentApi = Preconditions.checkNotNull(participantComponentApi);
            return this;
        }

        public Builder serviceSettingsComponentApi(ServiceSettingsComponentApi serviceSettingsComponentApi) {
            this.serviceSettingsComponentApi = Preconditions.checkNotNull(serviceSettingsComponentApi);
            return this;
        }

        public Builder appointmentQueuesComponentApi(AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
            this.appointmentQueuesComponentApi = Preconditions.checkNotNull(appointmentQueuesComponentApi);
            return this;
        }

        public Builder appointmentCreateComponentApi(AppointmentCreateComponentApi appointmentCreateComponentApi) {
            this.appointmentCreateComponentApi = Preconditions.checkNotNull(appointmentCreateComponentApi);
            return this;
        }

        public Builder appointmentCloseComponentApi(AppointmentCloseComponentApi appointmentCloseComponentApi) {
            this.appointmentCloseComponentApi = Preconditions.checkNotNull(appointmentCloseComponentApi);
            return this;
        }

        public Builder appointmentPushComponentApi(AppointmentPushComponentApi appointmentPushComponentApi) {
            this.appointmentPushComponentApi = Preconditions.checkNotNull(appointmentPushComponentApi);
            return this;
        }

        public Builder appointmentFetchingComponentApi(AppointmentFetchingComponentApi appointmentFetchingComponentApi) {
            this.appointmentFetchingComponentApi = Preconditions.checkNotNull(appointmentFetchingComponentApi);
            return this;
        }

        public Builder appointmentEstimatedTimeComponentApi(AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi) {
            this.appointmentEstimatedTimeComponentApi = Preconditions.checkNotNull(appointmentEstimatedTimeComponentApi);
            return this;
        }

        public Builder appointmentCrudComponentApi(AppointmentCrudComponentApi appointmentCrudComponentApi) {
            this.appointmentCrudComponentApi = Preconditions.checkNotNull(appointmentCrudComponentApi);
            return this;
        }

        /**
         * Checks the twelve fields in declaration order and throws IllegalStateException naming
         * the first one left unset. For example, a builder with everything but the crud API set
         * fails here, naming AppointmentCrudComponentApi.
         */
        public AppointmentListComponent build() {
            Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentFiltersComponentApi, AppointmentFiltersComponentApi.class);
            Preconditions.checkBuilderRequirement(searchAppointmentsComponentApi, SearchAppointmentsComponentApi.class);
            Preconditions.checkBuilderRequirement(participantComponentApi, ParticipantComponentApi.class);
            Preconditions.checkBuilderRequirement(serviceSettingsComponentApi, ServiceSettingsComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentQueuesComponentApi, AppointmentQueuesComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentCreateComponentApi, AppointmentCreateComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentCloseComponentApi, AppointmentCloseComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentPushComponentApi, AppointmentPushComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentFetchingComponentApi, AppointmentFetchingComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentEstimatedTimeComponentApi, AppointmentEstimatedTimeComponentApi.class);
            Preconditions.checkBuilderRequirement(appointmentCrudComponentApi, AppointmentCrudComponentApi.class);
            // Each build call creates a new component with its own cached repository, cache,
            // stores and view models. Two builds therefore yield two independent graphs even from
            // one Builder.
            return new DaggerAppointmentListComponent(appComponentApi, appointmentFiltersComponentApi, searchAppointmentsComponentApi, participantComponentApi, serviceSettingsComponentApi, appointmentQueuesComponentApi, appointmentCreateComponentApi, appointmentCloseComponentApi, appointmentPushComponentApi, appointmentFetchingComponentApi, appointmentEstimatedTimeComponentApi, appointmentCrudComponentApi);
        }
    }

    /**
     * Bridges the filters component into this graph. Each get calls provideFilterListRepository
     * again and rejects null; nothing is cached here, so sharing depends on the filters component.
     */
    private static class FilterListRepositoryProvider implements Provider<IFilterListRepository> {
        private final AppointmentFiltersComponentApi appointmentFiltersComponentApi;

        FilterListRepositoryProvider(AppointmentFiltersComponentApi appointmentFiltersComponentApi) {
            this.appointmentFiltersComponentApi = appointmentFiltersComponentApi;
        }

        @Override
        public IFilterListRepository get() {
            return Preconditions.checkNotNullFromComponent(appointmentFiltersComponentApi.provideFilterListRepository());
        }
    }

    /**
     * Exposes the app component's work executor to every use case. Each get re-queries it and
     * throws NullPointerException if it returns null.
     */
    private static class AppWorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
        private final AppComponentApi appComponentApi;

        AppWorkThreadExecutorProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public WorkThreadExecutor get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
        }
    }

    /**
     * Supplies the user type to AppointmentApi and the list adapter factory, re-queried from the
     * app component on each get.
     */
    private static class AppUserTypeProvider implements Provider<UserTypeProvider> {
        private final AppComponentApi appComponentApi;

        AppUserTypeProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UserTypeProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
        }
    }

    /**
     * Supplies the Room query factory used only by AppointmentCache.
     */
    private static class AppRoomQueryFactoryProvider implements Provider<RoomQueryFactory> {
        private final AppComponentApi appComponentApi;

        AppRoomQueryFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public RoomQueryFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
        }
    }

    /**
     * Backs the networkProvider field. Each get asks the app component anew and rejects a null
     * result.
     */
    private static class AppNetworkProvider implements Provider<NetworkProvider> {
        private final AppComponentApi appComponentApi;

        AppNetworkProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public NetworkProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
        }
    }

    /**
     * Supplies the Gson instance the mock data store uses for parsing.
     */
    private static class AppGsonProvider implements Provider<Gson> {
        private final AppComponentApi appComponentApi;

        AppGsonProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.gson());
        }
    }

    /**
     * Supplies the Context that AssetsDataProvider needs to reach app assets.
     */
    private static class AppContextProvider implements Provider<Context> {
        private final AppComponentApi appComponentApi;

        AppContextProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.context());
        }
    }

    /**
     * Supplies the client type consumed only by the list adapter factory.
     */
    private static class AppClientTypeProvider implements Provider<ClientTypeProvider> {
        private final AppComponentApi appComponentApi;

        AppClientTypeProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ClientTypeProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.clientTypeProvider());
        }
    }

    /**
     * Supplies the appointment database. Because AppointmentCache is cached, this get normally
     * runs once per component, when the cache is first built.
     */
    private static class AppDatabaseProvider implements Provider<AppointmentDatabase> {
        private final AppComponentApi appComponentApi;

        AppDatabaseProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public AppointmentDatabase get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
        }
    }

    /**
     * Supplies the Apollo operation factory consumed only by AppointmentApi.
     */
    private static class AppApolloOperationFactoryProvider implements Provider<ApolloOperationFactory> {
        private final AppComponentApi appComponentApi;

        AppApolloOperationFactoryProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ApolloOperationFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
        }
    }

    /**
     * Supplies the UI scheduler shared by the network-state, tick, filter, close and create use
     * cases.
     */
    private static class AppUIExecutionThreadProvider implements Provider<UIThreadScheduler> {
        private final AppComponentApi appComponentApi;

        AppUIExecutionThreadProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UIThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
        }
    }

    /**
     * Supplies the IO scheduler used by the four repository-backed list use cases.
     */
    private static class AppIOExecutionThreadProvider implements Provider<IOWorkThreadScheduler> {
        private final AppComponentApi appComponentApi;

        AppIOExecutionThreadProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IOWorkThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
        }
    }

    /**
     * Bridges the queues component's filtered appointment count into AppointmentApi, re-queried on
     * each get.
     */
    private static class AppointmentCountProvider implements Provider<FilteredAppointmentCountProvider> {
        private final AppointmentQueuesComponentApi appointmentQueuesComponentApi;

        AppointmentCountProvider(AppointmentQueuesComponentApi appointmentQueuesComponentApi) {
            this.appointmentQueuesComponentApi = appointmentQueuesComponentApi;
        }

        @Override
        public FilteredAppointmentCountProvider get() {
            return Preconditions.checkNotNullFromComponent(appointmentQueuesComponentApi.appointmentCountProvider());
        }
    }

    /**
     * Bridges the push component's cache into AppointmentCache; a null from the push component
     * fails with NullPointerException.
     */
    private static class AppointmentPushCacheProvider implements Provider<IAppointmentPushCache> {
        private final AppointmentPushComponentApi appointmentPushComponentApi;

        AppointmentPushCacheProvider(AppointmentPushComponentApi appointmentPushComponentApi) {
            this.appointmentPushComponentApi = appointmentPushComponentApi;
        }

        @Override
        public IAppointmentPushCache get() {
            return Preconditions.checkNotNullFromComponent(appointmentPushComponentApi.appointmentPushCache());
        }
    }

    /**
     * Bridges the crud component's in-memory card cache into AppointmentCache.
     */
    private static class AppointmentMemoryCacheProvider implements Provider<IAppointmentCardsMemoryCache> {
        private final AppointmentCrudComponentApi appointmentCrudComponentApi;

        AppointmentMemoryCacheProvider(AppointmentCrudComponentApi appointmentCrudComponentApi) {
            this.appointmentCrudComponentApi = appointmentCrudComponentApi;
        }

        @Override
        public IAppointmentCardsMemoryCache get() {
            return Preconditions.checkNotNullFromComponent(appointmentCrudComponentApi.appointmentMemoryCache());
        }
    }

    /**
     * Bridges the create component's repository into the contracts, create and operation-hours use
     * cases.
     */
    private static class CreateAppointmentRepositoryProvider implements Provider<ICreateAppointmentRepository> {
        private final AppointmentCreateComponentApi appointmentCreateComponentApi;

        CreateAppointmentRepositoryProvider(AppointmentCreateComponentApi appointmentCreateComponentApi) {
            this.appointmentCreateComponentApi = appointmentCreateComponentApi;
        }

        @Override
        public ICreateAppointmentRepository get() {
            return Preconditions.checkNotNullFromComponent(appointmentCreateComponentApi.provideCreateAppointmentRepository());
        }
    }

    /**
     * Bridges the close component's repository into the cancel, close and closing-data use cases,
     * re-queried on each get.
     */
    private static class AppointmentCloseRepositoryProvider implements Provider<IAppointmentCloseRepository> {
        private final AppointmentCloseComponentApi appointmentCloseComponentApi;

        AppointmentCloseRepositoryProvider(AppointmentCloseComponentApi appointmentCloseComponentApi) {
            this.appointmentCloseComponentApi = appointmentCloseComponentApi;
        }

        @Override
        public IAppointmentCloseRepository get() {
            return Preconditions.checkNotNullFromComponent(appointmentCloseComponentApi.provideAppointmentCloseRepository());
        }
    }
}
