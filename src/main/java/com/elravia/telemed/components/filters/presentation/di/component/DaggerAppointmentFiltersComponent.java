/*
 * Assembles the object graph behind the appointment filter screens from two parent APIs: a general
 * app API and a search-appointments API. initialize() creates providers in dependency order,
 * running from the Room-backed cache through the local, default and remote data stores, the
 * data-store factory, the repository, the per-filter get/flow/save use cases, and finally the view
 * models. Providers wrapped in DoubleCheck hand out one shared instance per component, so every
 * use case reads and writes through the same repository and cache. The view models are gathered
 * into a class-keyed map that feeds both view-model factories, and the inject methods use these
 * shared objects to fill the fragment fields. A component can only be made through Builder, which
 * needs both parent APIs set first.
 */
package com.elravia.telemed.components.filters.presentation.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository;
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.FilesPrerequisitesConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.PredictiveDialerConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.PredictiveDialerConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.OrgNodeMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServicePredictiveDialerConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel;
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.FilterListRepository;
import com.elravia.telemed.components.filters.data.FilterListRepository_Factory;
import com.elravia.telemed.components.filters.data.cache.FilterListCache;
import com.elravia.telemed.components.filters.data.cache.FilterListCache_Factory;
import com.elravia.telemed.components.filters.data.cache.IFilterListCache;
import com.elravia.telemed.components.filters.data.mapper.AppointmentGroupFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.AppointmentGroupFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.AssigneeFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.AssigneeFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.CloseReasonFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.CloseReasonFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ConversationFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ConversationFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.DatesFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.DatesFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.FilterDataApiModelMapper;
import com.elravia.telemed.components.filters.data.mapper.FilterDataApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ScheduleFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ScheduleFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ServiceFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.ServiceFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.SortingFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.SortingFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.StateFilterApiModelMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.StateFilterEntityMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.GetAppointmentServicesQueryDataMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.ProvidingServicesFilterItemsMapper_Factory;
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.ServicesFilterItemsMapper;
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.ServicesFilterItemsMapper_Factory;
import com.elravia.telemed.components.filters.data.network.FilterListApi;
import com.elravia.telemed.components.filters.data.network.FilterListApi_Factory;
import com.elravia.telemed.components.filters.data.network.IFilterListApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.filters.data.source.FilterListDataStoreFactory;
import com.elravia.telemed.components.filters.data.source.FilterListDataStoreFactory_Factory;
import com.elravia.telemed.components.filters.data.source.FilterListDefaultDataStore;
import com.elravia.telemed.components.filters.data.source.FilterListDefaultDataStore_Factory;
import com.elravia.telemed.components.filters.data.source.FilterListLocalDataStore;
import com.elravia.telemed.components.filters.data.source.FilterListLocalDataStore_Factory;
import com.elravia.telemed.components.filters.data.source.FilterListRemoteDataStore;
import com.elravia.telemed.components.filters.data.source.FilterListRemoteDataStore_Factory;
import com.elravia.telemed.components.filters.data.source.IFilterListDataStore;
import com.elravia.telemed.components.filters.domain.interactor.FlowAssigneeFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowAssigneeFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowCloseReasonFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowCloseReasonFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowConversationFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowConversationFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowDatesFilterUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowDatesFilterUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowScheduleFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowScheduleFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowSortingFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowSortingFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.FlowStateFilterLIstUseCase;
import com.elravia.telemed.components.filters.domain.interactor.FlowStateFilterLIstUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetAppointmentGroupFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetAppointmentGroupFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetAssigneeFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetAssigneeFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetCloseReasonFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetCloseReasonFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetConversationFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetConversationFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetDatesFilterUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetDatesFilterUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetScheduleFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetScheduleFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetServiceFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetServiceFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetServiceListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetServiceListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetSortingFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetSortingFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.GetStateFilterLIstUseCase;
import com.elravia.telemed.components.filters.domain.interactor.GetStateFilterLIstUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.ResetSortingFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.ResetSortingFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveAppointmentGroupFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveAppointmentGroupFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveAssigneeFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveAssigneeFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveCloseReasonFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveCloseReasonFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveConversationFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveConversationFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveDatesFilterUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveDatesFilterUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveScheduleFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveScheduleFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveServiceFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveServiceFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveSortingFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveSortingFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.interactor.SaveStateFilterListUseCase;
import com.elravia.telemed.components.filters.domain.interactor.SaveStateFilterListUseCase_Factory;
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository;
import com.elravia.telemed.components.filters.presentation.di.module.AppointmentFiltersModule_ProvideAppointmentFiltersNavigatorFactory;
import com.elravia.telemed.components.filters.presentation.mapper.AppointmentGroupFilterMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.AssignedToModelMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.CloseReasonFilterItemMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.ConversationFilterItemMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.FilterDateModelMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.ScheduleFilterItemMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.ServiceFilterItemMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.SortingOptionModelMapper_Factory;
import com.elravia.telemed.components.filters.presentation.mapper.StateFilterItemMapper_Factory;
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator;
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFilterListFragment;
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFilterListFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment;
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentScheduleFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentScheduleFilterFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentSortingFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentSortingFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentStateFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentStateFilterFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.AssigneeFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.AssigneeFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.CloseReasonFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.CloseReasonFilterFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.ConversationStatusFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.ConversationStatusFilterFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.FilterDatesFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.FilterDatesFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.GroupAppointmentFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.GroupAppointmentFilterFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterAdapter;
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment;
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment_MembersInjector;
import com.elravia.telemed.components.filters.presentation.view_model.AssigneeFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.AssigneeFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.CloseReasonFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.CloseReasonFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.ConversationFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.ConversationFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.DatesFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.DatesFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory;
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.GroupAppointmentFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.GroupAppointmentFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.ScheduleFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.ScheduleFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.ServiceFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.ServiceFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel_Factory;
import com.elravia.telemed.components.filters.presentation.view_model.StateFilterViewModel;
import com.elravia.telemed.components.filters.presentation.view_model.StateFilterViewModel_Factory;
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory;
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory_Factory;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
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
 * Raw Provider casts run through initialize(), where a provider of an implementation type is
 * wrapped in DoubleCheck or put into the view-model map as a provider of its interface or
 * ViewModel. These suppressions keep those unchecked conversions from raising warnings.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppointmentFiltersComponent extends AppointmentFiltersComponent {
    // Kept as a field, not only passed to initialize(), because the member-injection methods below
    // call analytics(), femiLanguageManager() and appointmentDatabase() on it directly at
    // injection time.
    private final AppComponentApi appComponentApi;

    // Read at injection time for appointmentSearchVMFactory(), and read through a forwarding
    // provider for the search repository that FilterListRepository depends on.
    private final SearchAppointmentsComponentApi searchAppointmentsComponentApi;

    // Forwards to the parent on every get(), with no caching here, so whether the database is
    // shared depends on the parent API.
    private Provider<AppointmentDatabase> appointmentDatabaseProvider;

    // Unscoped, so each get() builds a new ServiceEntityMapper from fresh config, dialer and
    // files-prerequisites embedded mappers. In practice it is read only while the single
    // FilterListCache is being built.
    private Provider<ServiceEntityMapper> serviceEntityMapperProvider;

    private Provider<RoomQueryFactory> roomQueryFactoryProvider;

    // Raw factory for the cache, which creates a new FilterListCache on each get(); the rest of
    // the graph uses provideFiltersCacheProvider instead, which wraps it.
    private Provider<FilterListCache> filterListCacheProvider;

    // Scoped cache: the first get() builds FilterListCache and later calls return that same object
    // for as long as this component lives.
    private Provider<IFilterListCache> provideFiltersCacheProvider;

    private Provider<FilterListLocalDataStore> filterListLocalDataStoreProvider;

    // Scoped local data store that wraps the single cache; it is one of the three stores handed to
    // FilterListDataStoreFactory.
    private Provider<IFilterListDataStore> provideFilterListLocalDatastoreProvider;

    // Forwards to the parent's user type provider. It is used by three consumers: the default data
    // store, the services-filter items mapper and FilterListApi.
    private Provider<UserTypeProvider> userTypeProvider;

    private Provider<FilterListDefaultDataStore> filterListDefaultDataStoreProvider;

    // Scoped default data store; it is built only from the user type provider, with no cache or
    // network dependency.
    private Provider<IFilterListDataStore> provideFilterListDefaultDatastoreProvider;

    private Provider<NetworkProvider> networkProvider;

    private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

    private Provider<ServicesFilterItemsMapper> servicesFilterItemsMapperProvider;

    private Provider<FilterListApi> filterListApiProvider;

    // Scoped API client. Because it is created once, the ServicesFilterItemsMapper and graphql
    // mappers inside it are also created only once per component, even though their own factories
    // are unscoped.
    private Provider<IFilterListApi> provideFilterListApiProvider;

    private Provider<FilterListRemoteDataStore> filterListRemoteDataStoreProvider;

    // Scoped remote data store that wraps the single API client; it is the third store passed to
    // FilterListDataStoreFactory.
    private Provider<IFilterListDataStore> provideFilterListRemoteDatastoreProvider;

    // Scoped, so every repository built from it shares one factory and, through it, the same three
    // scoped data stores.
    private Provider<FilterListDataStoreFactory> filterListDataStoreFactoryProvider;

    // Unscoped composite of eight per-filter API-model mappers; sorting is not among them and is
    // mapped separately in fullAppointmentFilterApiModelMapperProvider.
    private Provider<FilterDataApiModelMapper> filterDataApiModelMapperProvider;

    private Provider<FullAppointmentFilterApiModelMapper> fullAppointmentFilterApiModelMapperProvider;

    private Provider<ServiceApiModelMapper> serviceApiModelMapperProvider;

    // Forwards to the search-appointments API, so the filter repository can reach search data that
    // belongs to another component.
    private Provider<ISearchAppointmentsRepository> provideSearchAppointmentsRepositoryProvider;

    private Provider<FilterListRepository> filterListRepositoryProvider;

    // The one repository shared by all use cases in this graph, and the same instance that
    // provideFilterListRepository() returns to outside callers.
    private Provider<IFilterListRepository> provideFiltersRepositoryProvider;

    private Provider<WorkThreadExecutor> workThreadExecutorProvider;

    // Scheduler handed to most get, flow and save use cases. IOExecutionThreadProvider is used
    // instead only by FlowServiceListUseCase and the appointment-group get and save use cases.
    private Provider<UIThreadScheduler> UIExecutionThreadProvider;

    private Provider<GetServiceListUseCase> getServiceListUseCaseProvider;

    private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

    private Provider<FlowServiceListUseCase> flowServiceListUseCaseProvider;

    private Provider<ServiceMapper> serviceMapperProvider;

    // Raw factory: each get() builds a new ServiceViewModel from the service list use cases and
    // ServiceMapper.
    private Provider<ServiceViewModel> serviceViewModelProvider;

    // Scoped form of serviceViewModelProvider, and the one placed in the view-model map. Repeated
    // lookups of ServiceViewModel.class through this component therefore return the same instance.
    private Provider<ViewModel> provideServiceViewModelProvider;

    private Provider<SaveServiceFilterListUseCase> saveServiceFilterListUseCaseProvider;

    private Provider<FlowServiceFilterListUseCase> flowServiceFilterListUseCaseProvider;

    private Provider<GetServiceFilterListUseCase> getServiceFilterListUseCaseProvider;

    private Provider<ServiceFilterViewModel> serviceFilterViewModelProvider;

    private Provider<ViewModel> provideServiceFilterViewModelProvider;

    // HeaderViewModel has no dependencies, so no unscoped field is kept for it; its factory is
    // wrapped in DoubleCheck directly inside initialize().
    private Provider<ViewModel> provideHeaderViewModelProvider;

    private Provider<GetSortingFilterListUseCase> getSortingFilterListUseCaseProvider;

    // Present only for the sorting filter; no other filter in this graph has a reset use case.
    private Provider<ResetSortingFilterListUseCase> resetSortingFilterListUseCaseProvider;

    private Provider<FlowSortingFilterListUseCase> flowSortingFilterListUseCaseProvider;

    private Provider<SaveSortingFilterListUseCase> saveSortingFilterListUseCaseProvider;

    private Provider<SortingFilterViewModel> sortingFilterViewModelProvider;

    private Provider<ViewModel> provideSortingViewModelProvider;

    private Provider<GetConversationFilterListUseCase> getConversationFilterListUseCaseProvider;

    private Provider<FlowConversationFilterListUseCase> flowConversationFilterListUseCaseProvider;

    private Provider<SaveConversationFilterListUseCase> saveConversationFilterListUseCaseProvider;

    private Provider<ConversationFilterViewModel> conversationFilterViewModelProvider;

    private Provider<ViewModel> provideConversationViewModelProvider;

    private Provider<GetStateFilterLIstUseCase> getStateFilterLIstUseCaseProvider;

    private Provider<FlowStateFilterLIstUseCase> flowStateFilterLIstUseCaseProvider;

    private Provider<SaveStateFilterListUseCase> saveStateFilterListUseCaseProvider;

    private Provider<StateFilterViewModel> stateFilterViewModelProvider;

    // The field name carries an "Appointment" prefix, but it wraps StateFilterViewModel and is
    // registered under that class in the map.
    private Provider<ViewModel> provideAppointmentStateFilterViewModelProvider;

    private Provider<GetScheduleFilterListUseCase> getScheduleFilterListUseCaseProvider;

    private Provider<FlowScheduleFilterListUseCase> flowScheduleFilterListUseCaseProvider;

    private Provider<SaveScheduleFilterListUseCase> saveScheduleFilterListUseCaseProvider;

    private Provider<ScheduleFilterViewModel> scheduleFilterViewModelProvider;

    private Provider<ViewModel> provideScheduleFilterViewModelProvider;

    private Provider<GetCloseReasonFilterListUseCase> getCloseReasonFilterListUseCaseProvider;

    private Provider<FlowCloseReasonFilterListUseCase> flowCloseReasonFilterListUseCaseProvider;

    private Provider<SaveCloseReasonFilterListUseCase> saveCloseReasonFilterListUseCaseProvider;

    private Provider<CloseReasonFilterViewModel> closeReasonFilterViewModelProvider;

    private Provider<ViewModel> provideAppointmentCloseReasonFilterViewModelProvider;

    private Provider<GetDatesFilterUseCase> getDatesFilterUseCaseProvider;

    private Provider<FlowDatesFilterUseCase> flowDatesFilterUseCaseProvider;

    private Provider<SaveDatesFilterUseCase> saveDatesFilterUseCaseProvider;

    private Provider<DatesFilterViewModel> datesFilterViewModelProvider;

    private Provider<ViewModel> provideDatesViewModelProvider;

    private Provider<GetAssigneeFilterListUseCase> getAssigneeFilterListUseCaseProvider;

    private Provider<FlowAssigneeFilterListUseCase> flowAssigneeFilterListUseCaseProvider;

    private Provider<SaveAssigneeFilterListUseCase> saveAssigneeFilterListUseCaseProvider;

    private Provider<AssigneeFilterViewModel> assigneeFilterViewModelProvider;

    private Provider<ViewModel> provideAssignedViewModelProvider;

    // The appointment-group filter has get and save use cases but no flow use case, unlike the
    // other list filters.
    private Provider<GetAppointmentGroupFilterListUseCase> getAppointmentGroupFilterListUseCaseProvider;

    private Provider<SaveAppointmentGroupFilterListUseCase> saveAppointmentGroupFilterListUseCaseProvider;

    private Provider<GroupAppointmentFilterViewModel> groupAppointmentFilterViewModelProvider;

    private Provider<ViewModel> provideGroupAppointmentFilterViewModelProvider;

    // Provider of the whole class-to-provider map. Building the map creates no view models: a view
    // model is created only when a provider taken from the map is called.
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    // Scoped, so every fragment injected by this component receives the same
    // FilterViewModelFactory object.
    private Provider<FilterViewModelFactory> filterViewModelFactoryProvider;

    private Provider<Context> contextProvider;

    // Scoped navigator built from the parent's Context; all fragments that take a navigator share
    // this one instance.
    private Provider<AppointmentFiltersNavigator> provideAppointmentFiltersNavigatorProvider;

    // Built over the same view-model map as FilterViewModelFactory, so both factories resolve a
    // given class to the same scoped view model.
    private Provider<ServiceSettingsViewModelFactory> serviceSettingsViewModelFactoryProvider;

    // Private, so instances are made only through Builder.build(), which rejects missing parent
    // APIs before this constructor runs.
    private DaggerAppointmentFiltersComponent(AppComponentApi appComponentApiParam,
                                              SearchAppointmentsComponentApi searchAppointmentsComponentApiParam) {
        // The parent APIs are stored before initialize() runs, so the injection methods can read
        // them later without going through providers.
        this.appComponentApi = appComponentApiParam;
        this.searchAppointmentsComponentApi = searchAppointmentsComponentApiParam;

        // Every provider field is null until this call completes. None of the public accessors or
        // inject methods would work on a partly built component.
        initialize(appComponentApiParam, searchAppointmentsComponentApiParam);

    }

    // Returns a fresh builder with neither parent API set; both setters must be called before
    // build().
    public static Builder builder() {
        return new Builder();
    }

    // Statement order matters here: each create() call reads the provider fields it is given at
    // that moment. Moving a line above the line that assigns a field it uses would pass a null
    // provider into that factory.
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentApi appComponentApiParam, final SearchAppointmentsComponentApi searchAppointmentsComponentApiParam) {
        // The database is not obtained here: the provider only holds the parent API and fetches
        // the database on each get().
        this.appointmentDatabaseProvider = new com_elravia_telemed_components_di_component_AppComponentApi_appointmentDatabase(appComponentApiParam);

        // The three embedded mappers come from factories with no arguments, so each
        // ServiceEntityMapper gets its own new set.
        this.serviceEntityMapperProvider = ServiceEntityMapper_Factory.create(ServiceConfigEmbeddedMapper_Factory.create(),
                PredictiveDialerConfigEmbeddedMapper_Factory.create(), FilesPrerequisitesConfigEmbeddedMapper_Factory.create());

        this.roomQueryFactoryProvider = new com_elravia_telemed_components_di_component_AppComponentApi_roomQueryFactory(appComponentApiParam);

        // Arguments follow FilterListCache's constructor order: database, entity mappers for
        // assignee, dates, service, state, conversation, schedule and sorting, a second service
        // filter mapper, the service entity mapper, the close-reason and appointment-group
        // mappers, and last the Room query factory. Reordering them must match that constructor.
        this.filterListCacheProvider = FilterListCache_Factory.create(appointmentDatabaseProvider, AssigneeFilterEntityMapper_Factory.create(),
                DatesFilterEntityMapper_Factory.create(), ServiceFilterEntityMapper_Factory.create(), StateFilterEntityMapper_Factory.create(),
                ConversationFilterEntityMapper_Factory.create(), ScheduleFilterEntityMapper_Factory.create(),
                SortingFilterEntityMapper_Factory.create(), ServiceFilterEntityMapper_Factory.create(), serviceEntityMapperProvider,
                CloseReasonFilterEntityMapper_Factory.create(), AppointmentGroupFilterEntityMapper_Factory.create(), roomQueryFactoryProvider);

        // Without this wrap, each new local data store would get its own cache. The DoubleCheck
        // makes the first get() build the cache and later calls return that instance.
        this.provideFiltersCacheProvider = DoubleCheck.provider((Provider) filterListCacheProvider);

        // Takes the scoped cache provider, not the raw one, so the local store reuses the single
        // cache.
        this.filterListLocalDataStoreProvider = FilterListLocalDataStore_Factory.create(provideFiltersCacheProvider);

        this.provideFilterListLocalDatastoreProvider = DoubleCheck.provider((Provider) filterListLocalDataStoreProvider);

        this.userTypeProvider = new com_elravia_telemed_components_di_component_AppComponentApi_userTypeProvider(appComponentApiParam);

        // Depends only on the user type, read through the parent on demand when the store is first
        // built.
        this.filterListDefaultDataStoreProvider = FilterListDefaultDataStore_Factory.create(userTypeProvider);

        this.provideFilterListDefaultDatastoreProvider = DoubleCheck.provider((Provider) filterListDefaultDataStoreProvider);

        this.networkProvider = new com_elravia_telemed_components_di_component_AppComponentApi_networkProvider(appComponentApiParam);

        this.apolloOperationFactoryProvider = new com_elravia_telemed_components_di_component_AppComponentApi_apolloOperationFactory(appComponentApiParam);

        // Unscoped on its own, but it is only pulled in while the single FilterListApi is built,
        // so in effect one mapper exists per component.
        this.servicesFilterItemsMapperProvider = ServicesFilterItemsMapper_Factory.create(userTypeProvider);

        // The API client is built from network and user-type sources from the parent, the Apollo
        // operation factory, and three mappers for service filter data: the services mapper above
        // plus two from factories with no arguments.
        this.filterListApiProvider = FilterListApi_Factory.create(networkProvider, userTypeProvider,
                apolloOperationFactoryProvider, servicesFilterItemsMapperProvider, GetAppointmentServicesQueryDataMapper_Factory.create(),
                ProvidingServicesFilterItemsMapper_Factory.create());

        this.provideFilterListApiProvider = DoubleCheck.provider((Provider) filterListApiProvider);

        // Takes the scoped API provider, so the remote store and any other consumer share one
        // client.
        this.filterListRemoteDataStoreProvider = FilterListRemoteDataStore_Factory.create(provideFilterListApiProvider);

        this.provideFilterListRemoteDatastoreProvider = DoubleCheck.provider((Provider) filterListRemoteDataStoreProvider);

        // The factory receives all three scoped stores and the network provider; which store it
        // returns for a request is decided inside FilterListDataStoreFactory, not here.
        this.filterListDataStoreFactoryProvider = DoubleCheck.provider(FilterListDataStoreFactory_Factory.create(provideFilterListLocalDatastoreProvider,
                provideFilterListDefaultDatastoreProvider, provideFilterListRemoteDatastoreProvider, networkProvider));

        // Eight filter-specific API-model mappers go into one composite: assignee, dates, service,
        // state, close reason, conversation, schedule and appointment group.
        this.filterDataApiModelMapperProvider = FilterDataApiModelMapper_Factory.create(AssigneeFilterApiModelMapper_Factory.create(),
                DatesFilterApiModelMapper_Factory.create(), ServiceFilterApiModelMapper_Factory.create(), StateFilterApiModelMapper_Factory.create(),
                CloseReasonFilterApiModelMapper_Factory.create(), ConversationFilterApiModelMapper_Factory.create(),
                ScheduleFilterApiModelMapper_Factory.create(), AppointmentGroupFilterApiModelMapper_Factory.create());

        // Combines the composite filter-data mapper with the sorting mapper, the one filter kind
        // left out of the composite.
        this.fullAppointmentFilterApiModelMapperProvider = FullAppointmentFilterApiModelMapper_Factory.create(filterDataApiModelMapperProvider,
                SortingFilterApiModelMapper_Factory.create());

        // Built from three config-specific API mappers that mirror the three embedded mappers used
        // by ServiceEntityMapper on the cache side.
        this.serviceApiModelMapperProvider = ServiceApiModelMapper_Factory.create(ServiceConfigApiModelMapper_Factory.create(),
                PredictiveDialerConfigApiModelMapper_Factory.create(), FilesPrerequisitesConfigApiModelMapper_Factory.create());

        // This is the only dependency taken from the search-appointments API during graph
        // construction; the other parent calls in initialize() go to the app API.
        this.provideSearchAppointmentsRepositoryProvider = new com_elravia_telemed_components_appointment_search_presentation_di_component_SearchAppointmentsComponentApi_provideSearchAppointmentsRepository(searchAppointmentsComponentApiParam);

        // Thirteen arguments in FilterListRepository's constructor order. The per-filter mappers
        // here are separate instances from those inside the composite mapper, because each
        // create() call yields its own unscoped factory.
        this.filterListRepositoryProvider = FilterListRepository_Factory.create(filterListDataStoreFactoryProvider,
                AssigneeFilterApiModelMapper_Factory.create(), DatesFilterApiModelMapper_Factory.create(), ServiceFilterApiModelMapper_Factory.create(),
                StateFilterApiModelMapper_Factory.create(), ConversationFilterApiModelMapper_Factory.create(),
                SortingFilterApiModelMapper_Factory.create(), fullAppointmentFilterApiModelMapperProvider,
                CloseReasonFilterApiModelMapper_Factory.create(), ScheduleFilterApiModelMapper_Factory.create(),
                AppointmentGroupFilterApiModelMapper_Factory.create(), serviceApiModelMapperProvider, provideSearchAppointmentsRepositoryProvider);

        // Every use case below is given this scoped provider. Filters saved through one use case
        // are therefore written through the same repository that the others read from.
        this.provideFiltersRepositoryProvider = DoubleCheck.provider((Provider) filterListRepositoryProvider);

        this.workThreadExecutorProvider = new com_elravia_telemed_components_di_component_AppComponentApi_workThreadExecutor(appComponentApiParam);

        this.UIExecutionThreadProvider = new com_elravia_telemed_components_di_component_AppComponentApi_UIExecutionThread(appComponentApiParam);

        // Example of the first argument order: executor, scheduler, repository. Some use cases
        // below take the repository first instead, so each call must follow its own factory's
        // signature.
        this.getServiceListUseCaseProvider = GetServiceListUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider,
                provideFiltersRepositoryProvider);

        this.IOExecutionThreadProvider = new com_elravia_telemed_components_di_component_AppComponentApi_IOExecutionThread(appComponentApiParam);

        // Unlike GetServiceListUseCase just above, this flow use case is given the IO scheduler
        // rather than the UI scheduler.
        this.flowServiceListUseCaseProvider = FlowServiceListUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider,
                provideFiltersRepositoryProvider);

        // Maps services for the service view model using org-node, config, predictive-dialer and
        // files-prerequisites mappers, each new per ServiceMapper.
        this.serviceMapperProvider = ServiceMapper_Factory.create(OrgNodeMapper_Factory.create(), ServiceConfigMapper_Factory.create(),
                ServicePredictiveDialerConfigMapper_Factory.create(), FilesPrerequisitesConfigMapper_Factory.create());

        this.serviceViewModelProvider = ServiceViewModel_Factory.create(getServiceListUseCaseProvider,
                flowServiceListUseCaseProvider, serviceMapperProvider);

        // Wrapping the view model in DoubleCheck makes one ServiceViewModel per component. It is
        // then shared by every fragment that asks either factory for this class.
        this.provideServiceViewModelProvider = DoubleCheck.provider((Provider) serviceViewModelProvider);

        // The save use case takes the repository first, while the flow and get use cases that
        // follow take the executor first.
        this.saveServiceFilterListUseCaseProvider = SaveServiceFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.flowServiceFilterListUseCaseProvider = FlowServiceFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.getServiceFilterListUseCaseProvider = GetServiceFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        // The fourth argument, the service filter item mapper, is created unscoped for each new
        // ServiceFilterViewModel; because of the wrap that follows, that happens once.
        this.serviceFilterViewModelProvider = ServiceFilterViewModel_Factory.create(saveServiceFilterListUseCaseProvider,
                flowServiceFilterListUseCaseProvider, getServiceFilterListUseCaseProvider, ServiceFilterItemMapper_Factory.create());

        this.provideServiceFilterViewModelProvider = DoubleCheck.provider((Provider) serviceFilterViewModelProvider);

        // HeaderViewModel has no constructor dependencies, so its factory is wrapped in
        // DoubleCheck without an intermediate field.
        this.provideHeaderViewModelProvider = DoubleCheck.provider((Provider) HeaderViewModel_Factory.create());

        // All four sorting use cases take the repository first, then the executor and UI
        // scheduler.
        this.getSortingFilterListUseCaseProvider = GetSortingFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.resetSortingFilterListUseCaseProvider = ResetSortingFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.flowSortingFilterListUseCaseProvider = FlowSortingFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.saveSortingFilterListUseCaseProvider = SaveSortingFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // The sorting view model takes its model mapper first, then get, reset, flow and save.
        // This order differs from the other filter view models, which take use cases first and the
        // mapper last.
        this.sortingFilterViewModelProvider = SortingFilterViewModel_Factory.create(SortingOptionModelMapper_Factory.create(),
                getSortingFilterListUseCaseProvider, resetSortingFilterListUseCaseProvider, flowSortingFilterListUseCaseProvider,
                saveSortingFilterListUseCaseProvider);

        this.provideSortingViewModelProvider = DoubleCheck.provider((Provider) sortingFilterViewModelProvider);

        // The conversation filter's get and flow use cases take executor, scheduler, repository;
        // its save use case below takes repository first.
        this.getConversationFilterListUseCaseProvider = GetConversationFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.flowConversationFilterListUseCaseProvider = FlowConversationFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.saveConversationFilterListUseCaseProvider = SaveConversationFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // The conversation filter view model receives get, flow and save in that order, plus a new
        // item mapper.
        this.conversationFilterViewModelProvider = ConversationFilterViewModel_Factory.create(getConversationFilterListUseCaseProvider,
                flowConversationFilterListUseCaseProvider, saveConversationFilterListUseCaseProvider, ConversationFilterItemMapper_Factory.create());

        this.provideConversationViewModelProvider = DoubleCheck.provider((Provider) conversationFilterViewModelProvider);

        // The state filter uses the same get/flow/save wiring as the conversation filter, and
        // keeps the type's own "LIst" spelling.
        this.getStateFilterLIstUseCaseProvider = GetStateFilterLIstUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.flowStateFilterLIstUseCaseProvider = FlowStateFilterLIstUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.saveStateFilterListUseCaseProvider = SaveStateFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // The state view model is built like the conversation one; only its use cases and item
        // mapper differ.
        this.stateFilterViewModelProvider = StateFilterViewModel_Factory.create(getStateFilterLIstUseCaseProvider,
                flowStateFilterLIstUseCaseProvider, saveStateFilterListUseCaseProvider, StateFilterItemMapper_Factory.create());

        this.provideAppointmentStateFilterViewModelProvider = DoubleCheck.provider((Provider) stateFilterViewModelProvider);

        // The schedule filter's get and flow use cases take executor, UI scheduler and the shared
        // repository.
        this.getScheduleFilterListUseCaseProvider = GetScheduleFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.flowScheduleFilterListUseCaseProvider = FlowScheduleFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.saveScheduleFilterListUseCaseProvider = SaveScheduleFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // After this view model is wrapped below, the schedule item mapper passed here stays tied
        // to the single scheduled view-model instance.
        this.scheduleFilterViewModelProvider = ScheduleFilterViewModel_Factory.create(getScheduleFilterListUseCaseProvider,
                flowScheduleFilterListUseCaseProvider, saveScheduleFilterListUseCaseProvider, ScheduleFilterItemMapper_Factory.create());

        this.provideScheduleFilterViewModelProvider = DoubleCheck.provider((Provider) scheduleFilterViewModelProvider);

        // The close-reason filter keeps the executor-first order for get and flow, and the
        // repository-first order for save.
        this.getCloseReasonFilterListUseCaseProvider = GetCloseReasonFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.flowCloseReasonFilterListUseCaseProvider = FlowCloseReasonFilterListUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.saveCloseReasonFilterListUseCaseProvider = SaveCloseReasonFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // Assembled like the other list filter view models, from three use cases and the
        // close-reason item mapper.
        this.closeReasonFilterViewModelProvider = CloseReasonFilterViewModel_Factory.create(getCloseReasonFilterListUseCaseProvider,
                flowCloseReasonFilterListUseCaseProvider, saveCloseReasonFilterListUseCaseProvider, CloseReasonFilterItemMapper_Factory.create());

        this.provideAppointmentCloseReasonFilterViewModelProvider = DoubleCheck.provider((Provider) closeReasonFilterViewModelProvider);

        // The dates filter use cases all take the repository first, like the sorting and assignee
        // filters.
        this.getDatesFilterUseCaseProvider = GetDatesFilterUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.flowDatesFilterUseCaseProvider = FlowDatesFilterUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.saveDatesFilterUseCaseProvider = SaveDatesFilterUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // The dates view model takes its date model mapper first, followed by get, flow and save,
        // matching the assignee layout below.
        this.datesFilterViewModelProvider = DatesFilterViewModel_Factory.create(FilterDateModelMapper_Factory.create(),
                getDatesFilterUseCaseProvider, flowDatesFilterUseCaseProvider, saveDatesFilterUseCaseProvider);

        this.provideDatesViewModelProvider = DoubleCheck.provider((Provider) datesFilterViewModelProvider);

        // The assignee use cases share the repository-first order, and all of them run on the UI
        // scheduler.
        this.getAssigneeFilterListUseCaseProvider = GetAssigneeFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.flowAssigneeFilterListUseCaseProvider = FlowAssigneeFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        this.saveAssigneeFilterListUseCaseProvider = SaveAssigneeFilterListUseCase_Factory.create(provideFiltersRepositoryProvider,
                workThreadExecutorProvider, UIExecutionThreadProvider);

        // Like dates, the mapper comes first here, followed by the get, flow and save use cases.
        this.assigneeFilterViewModelProvider = AssigneeFilterViewModel_Factory.create(AssignedToModelMapper_Factory.create(),
                getAssigneeFilterListUseCaseProvider, flowAssigneeFilterListUseCaseProvider, saveAssigneeFilterListUseCaseProvider);

        this.provideAssignedViewModelProvider = DoubleCheck.provider((Provider) assigneeFilterViewModelProvider);

        // One of the places the IO scheduler is used: both appointment-group use cases get
        // IOExecutionThreadProvider instead of the UI scheduler.
        this.getAppointmentGroupFilterListUseCaseProvider = GetAppointmentGroupFilterListUseCase_Factory.create(workThreadExecutorProvider,
                IOExecutionThreadProvider, provideFiltersRepositoryProvider);

        this.saveAppointmentGroupFilterListUseCaseProvider = SaveAppointmentGroupFilterListUseCase_Factory.create(workThreadExecutorProvider,
                IOExecutionThreadProvider, provideFiltersRepositoryProvider);

        // Only get and save are passed in, since no flow use case exists for appointment groups.
        this.groupAppointmentFilterViewModelProvider = GroupAppointmentFilterViewModel_Factory.create(getAppointmentGroupFilterListUseCaseProvider,
                saveAppointmentGroupFilterListUseCaseProvider, AppointmentGroupFilterMapper_Factory.create());

        this.provideGroupAppointmentFilterViewModelProvider = DoubleCheck.provider((Provider) groupAppointmentFilterViewModelProvider);

        // The builder is sized for the eleven entries below. Each value is a scoped provider, so a
        // factory that looks up ServiceViewModel.class twice gets the same object both times. A
        // view model class missing from this map cannot be resolved through either factory.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(11)
                .put(ServiceViewModel.class, ((Provider) provideServiceViewModelProvider))
                .put(ServiceFilterViewModel.class, ((Provider) provideServiceFilterViewModelProvider))
                .put(HeaderViewModel.class, ((Provider) provideHeaderViewModelProvider))
                .put(SortingFilterViewModel.class, ((Provider) provideSortingViewModelProvider))
                .put(ConversationFilterViewModel.class, ((Provider) provideConversationViewModelProvider))
                .put(StateFilterViewModel.class, ((Provider) provideAppointmentStateFilterViewModelProvider))
                .put(ScheduleFilterViewModel.class, ((Provider) provideScheduleFilterViewModelProvider))
                .put(CloseReasonFilterViewModel.class, ((Provider) provideAppointmentCloseReasonFilterViewModelProvider))
                .put(DatesFilterViewModel.class, ((Provider) provideDatesViewModelProvider))
                .put(AssigneeFilterViewModel.class, ((Provider) provideAssignedViewModelProvider))
                .put(GroupAppointmentFilterViewModel.class, ((Provider) provideGroupAppointmentFilterViewModelProvider))
                .build();

        // The factory is scoped and sees the whole map. It is the only view-model factory that
        // most fragments receive.
        this.filterViewModelFactoryProvider = DoubleCheck.provider(FilterViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

        // Context is fetched from the parent only when the navigator is first built.
        this.contextProvider = new com_elravia_telemed_components_di_component_AppComponentApi_context(appComponentApiParam);

        // The module method that makes the navigator is called once, on the first get(), because
        // of the DoubleCheck wrap.
        this.provideAppointmentFiltersNavigatorProvider = DoubleCheck.provider(AppointmentFiltersModule_ProvideAppointmentFiltersNavigatorFactory.create(contextProvider));

        // Shares the exact same map provider, so ServiceFilterFragment's two factories hand out
        // the same view-model instances.
        this.serviceSettingsViewModelFactoryProvider = DoubleCheck.provider(ServiceSettingsViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public IFilterListRepository provideFilterListRepository() {
        // Returns the scoped repository; the first call here or from any use case creates it
        // together with its data stores.
        return provideFiltersRepositoryProvider.get();
    }

    @Override
    public FilterViewModelFactory filterViewModelFactory() {
        // Returns the same factory object that the inject methods place into fragments.
        return filterViewModelFactoryProvider.get();
    }

    @Override
    public AppointmentFiltersNavigator appointmentFiltersNavigator() {
        // Returns the scoped navigator, the same instance that fragments receive.
        return provideAppointmentFiltersNavigatorProvider.get();
    }

    @Override
    public void inject(ServiceFilterFragment serviceFilterFragment) {
        // Member injection works on the fragment passed in; the fragment must already exist, and
        // this component sets its fields.
        injectServiceFilterFragment(serviceFilterFragment);
    }

    @Override
    public void inject(AppointmentFiltersBottomSheetFragment appointmentFiltersBottomSheetFragment) {
        // Filled with analytics, the navigator, the filter view-model factory and the search
        // view-model factory from the other parent API.
        injectAppointmentFiltersBottomSheetFragment(appointmentFiltersBottomSheetFragment);
    }

    @Override
    public void inject(AppointmentSortingFragment fragment) {
        // The sorting fragment receives only the view-model factory: no analytics and no
        // navigator.
        injectAppointmentSortingFragment(fragment);
    }

    @Override
    public void inject(ConversationStatusFilterFragment conversationStatusFilterFragment) {
        // Receives analytics, the navigator and the view-model factory, like the state, schedule,
        // close-reason and filter-list fragments.
        injectConversationStatusFilterFragment(conversationStatusFilterFragment);
    }

    @Override
    public void inject(AppointmentStateFilterFragment appointmentStateFilterFragment) {
        injectAppointmentStateFilterFragment(appointmentStateFilterFragment);
    }

    @Override
    public void inject(AppointmentScheduleFilterFragment appointmentScheduleFilterFragment) {
        injectAppointmentScheduleFilterFragment(appointmentScheduleFilterFragment);
    }

    @Override
    public void inject(AppointmentFilterListFragment appointmentFilterListFragment) {
        // The filter-list screen is wired the same way as the individual filter fragments that get
        // a navigator.
        injectAppointmentFilterListFragment(appointmentFilterListFragment);
    }

    @Override
    public void inject(CloseReasonFilterFragment closeReasonFilterFragment) {
        injectCloseReasonFilterFragment(closeReasonFilterFragment);
    }

    @Override
    public void inject(FilterDatesFragment fragment) {
        // Besides the view-model factory, the dates fragment receives the appointment database
        // directly.
        injectFilterDatesFragment(fragment);
    }

    @Override
    public void inject(AssigneeFragment fragment) {
        injectAssigneeFragment(fragment);
    }

    @Override
    public void inject(GroupAppointmentFilterFragment fragment) {
        // The group fragment receives only the view-model factory, like the assignee and sorting
        // fragments.
        injectGroupAppointmentFilterFragment(fragment);
    }

    private ServiceFilterFragment injectServiceFilterFragment(ServiceFilterFragment instance) {
        // Analytics is requested from the parent API on every injection rather than cached here.
        // checkNotNullFromComponent throws a NullPointerException if the parent returns null, so
        // injection fails at once instead of leaving the field empty.
        ServiceFilterFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        ServiceFilterFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        // Both this factory and the service-settings factory on the next line are scoped and share
        // one map, so a view model looked up through either is the same object.
        ServiceFilterFragment_MembersInjector.injectFilterViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        ServiceFilterFragment_MembersInjector.injectServiceSettingsViewModelFactory(instance, this.serviceSettingsViewModelFactoryProvider.get());
        // Unlike the scoped objects, a new ServiceFilterAdapter is created for each injection. For
        // example, two ServiceFilterFragment instances never share an adapter.
        ServiceFilterFragment_MembersInjector.injectServiceFilterAdapter(instance, serviceFilterAdapter());
        return instance;
    }

    private ServiceFilterAdapter serviceFilterAdapter() {
        // The language manager is fetched from the parent and null-checked each time an adapter is
        // built.
        return new ServiceFilterAdapter(Preconditions.checkNotNullFromComponent(this.appComponentApi.femiLanguageManager()));
    }

    private AppointmentFiltersBottomSheetFragment injectAppointmentFiltersBottomSheetFragment(AppointmentFiltersBottomSheetFragment instance) {
        AppointmentFiltersBottomSheetFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        AppointmentFiltersBottomSheetFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        AppointmentFiltersBottomSheetFragment_MembersInjector.injectFilterViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        // This factory comes from the search-appointments API, not from this graph, and is
        // null-checked just as the app-level analytics is.
        AppointmentFiltersBottomSheetFragment_MembersInjector.injectAppointmentSearchVMFactory(instance, Preconditions.checkNotNullFromComponent(this.searchAppointmentsComponentApi.appointmentSearchVMFactory()));
        return instance;
    }

    private AppointmentSortingFragment injectAppointmentSortingFragment(AppointmentSortingFragment instance) {
        // The whole injection for this fragment is the shared filter view-model factory.
        AppointmentSortingFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private ConversationStatusFilterFragment injectConversationStatusFilterFragment(ConversationStatusFilterFragment instance) {
        // Same analytics, navigator and factory trio as the other filter fragments; the
        // member-injector method here is named injectViewModelFactory.
        ConversationStatusFilterFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        ConversationStatusFilterFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        ConversationStatusFilterFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private AppointmentStateFilterFragment injectAppointmentStateFilterFragment(AppointmentStateFilterFragment instance) {
        // Analytics is fetched from the parent again here, once per injected fragment.
        AppointmentStateFilterFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        AppointmentStateFilterFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        AppointmentStateFilterFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private AppointmentScheduleFilterFragment injectAppointmentScheduleFilterFragment(AppointmentScheduleFilterFragment instance) {
        // Same analytics, navigator and factory trio as the state fragment.
        AppointmentScheduleFilterFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        AppointmentScheduleFilterFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        AppointmentScheduleFilterFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private AppointmentFilterListFragment injectAppointmentFilterListFragment(AppointmentFilterListFragment instance) {
        // Same trio. The navigator returned here is the single scoped instance created from the
        // parent's Context.
        AppointmentFilterListFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        AppointmentFilterListFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        AppointmentFilterListFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private CloseReasonFilterFragment injectCloseReasonFilterFragment(CloseReasonFilterFragment instance) {
        // Same trio as the state fragment.
        CloseReasonFilterFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.analytics()));
        CloseReasonFilterFragment_MembersInjector.injectNavigator(instance, this.provideAppointmentFiltersNavigatorProvider.get());
        CloseReasonFilterFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private FilterDatesFragment injectFilterDatesFragment(FilterDatesFragment instance) {
        FilterDatesFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        // Reads the database straight from the parent API, not through
        // appointmentDatabaseProvider. Both routes call the same parent method and perform the
        // same null check.
        FilterDatesFragment_MembersInjector.injectDatabase(instance, Preconditions.checkNotNullFromComponent(this.appComponentApi.appointmentDatabase()));
        return instance;
    }

    private AssigneeFragment injectAssigneeFragment(AssigneeFragment instance) {
        // Only the shared view-model factory is injected.
        AssigneeFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    private GroupAppointmentFilterFragment injectGroupAppointmentFilterFragment(GroupAppointmentFilterFragment instance) {
        // Only the shared view-model factory is injected, as with the assignee fragment.
        GroupAppointmentFilterFragment_MembersInjector.injectViewModelFactory(instance, this.filterViewModelFactoryProvider.get());
        return instance;
    }

    // Collects the two parent APIs. Each build() makes an independent component with its own
    // scoped cache, repository, navigator and view models.
    public static final class Builder {
        private AppComponentApi appComponentApi;

        private SearchAppointmentsComponentApi searchAppointmentsComponentApi;

        private Builder() {
        }

        public Builder appComponentApi(AppComponentApi appComponentApi) {
            // A null argument throws a NullPointerException here, at the setter, rather than later
            // at build().
            this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
            return this;
        }

        public Builder searchAppointmentsComponentApi(SearchAppointmentsComponentApi searchAppointmentsComponentApi) {
            // Same immediate null check as the app API setter.
            this.searchAppointmentsComponentApi = Preconditions.checkNotNull(searchAppointmentsComponentApi);
            return this;
        }

        public AppointmentFiltersComponent build() {
            // If a setter was never called, checkBuilderRequirement throws an
            // IllegalStateException naming the missing type, so no half-wired component is ever
            // built.
            Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            Preconditions.checkBuilderRequirement(searchAppointmentsComponentApi, SearchAppointmentsComponentApi.class);
            // Returns the abstract component type, so callers depend only on
            // AppointmentFiltersComponent's declared methods.
            return new DaggerAppointmentFiltersComponent(appComponentApi, searchAppointmentsComponentApi);
        }
    }

    // Each forwarding provider like this one holds the parent API and calls it on every get(),
    // with no caching. Sharing depends on the parent, or on a DoubleCheck wrapper around whatever
    // consumes it.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_workThreadExecutor implements Provider<WorkThreadExecutor> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_workThreadExecutor(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public WorkThreadExecutor get() {
            // A null from the parent's workThreadExecutor() throws a NullPointerException here
            // instead of being passed into a use case.
            return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
        }
    }

    // Read by the default data store, the services items mapper and FilterListApi. Since those are
    // built once, this is typically called a few times per component.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_userTypeProvider implements Provider<UserTypeProvider> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_userTypeProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UserTypeProvider get() {
            // Null from the parent fails here with a NullPointerException.
            return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
        }
    }

    // Used once, when the scoped FilterListCache is built.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_roomQueryFactory implements Provider<RoomQueryFactory> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_roomQueryFactory(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public RoomQueryFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
        }
    }

    // Handed to both FilterListApi and FilterListDataStoreFactory; each receives whatever the
    // parent returns at the time they are built.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_networkProvider implements Provider<NetworkProvider> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_networkProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public NetworkProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
        }
    }

    // Used only to build the scoped navigator, so the parent's context() is read once per
    // component through this path.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_context implements Provider<Context> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_context(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.context());
        }
    }

    // Backs the cache's database dependency. The dates fragment fetches the database through the
    // parent API directly instead.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_appointmentDatabase implements Provider<AppointmentDatabase> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_appointmentDatabase(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public AppointmentDatabase get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
        }
    }

    // Feeds FilterListApi, which is scoped, so this runs once per component on that path.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_apolloOperationFactory implements Provider<ApolloOperationFactory> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_apolloOperationFactory(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ApolloOperationFactory get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
        }
    }

    // The UI scheduler is shared by most use cases, and each of them calls the parent when it is
    // constructed.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_UIExecutionThread implements Provider<UIThreadScheduler> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_UIExecutionThread(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UIThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
        }
    }

    // Reaches the three use cases wired to the IO scheduler: FlowServiceListUseCase and the
    // appointment-group get and save.
    private static class com_elravia_telemed_components_di_component_AppComponentApi_IOExecutionThread implements Provider<IOWorkThreadScheduler> {
        private final AppComponentApi appComponentApi;

        com_elravia_telemed_components_di_component_AppComponentApi_IOExecutionThread(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IOWorkThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
        }
    }

    // Forwards to the search-appointments API so FilterListRepository can get the search
    // repository when it is first built.
    private static class com_elravia_telemed_components_appointment_search_presentation_di_component_SearchAppointmentsComponentApi_provideSearchAppointmentsRepository implements Provider<ISearchAppointmentsRepository> {
        private final SearchAppointmentsComponentApi searchAppointmentsComponentApi;

        com_elravia_telemed_components_appointment_search_presentation_di_component_SearchAppointmentsComponentApi_provideSearchAppointmentsRepository(SearchAppointmentsComponentApi searchAppointmentsComponentApi) {
            this.searchAppointmentsComponentApi = searchAppointmentsComponentApi;
        }

        @Override
        public ISearchAppointmentsRepository get() {
            // A null repository from the other component throws a NullPointerException here, which
            // aborts creation of FilterListRepository.
            return Preconditions.checkNotNullFromComponent(searchAppointmentsComponentApi.provideSearchAppointmentsRepository());
        }
    }
}
