/*
 * Adapts filter settings for appointment lists between data-store models and domain models, keyed
 * by a listType string. Almost every operation picks a store from FilterListDataStoreFactory:
 * local, default or retrieve. It calls one method on that store and converts the result with a
 * dedicated mapper; saves use the mapper's reverse direction. Most get methods read the local
 * store first and, when it has nothing, fall back to the default store and usually write those
 * defaults back locally. The two full-filter methods zip all individual filters, the sorting
 * options and the current search query into one object.
 */
package com.elravia.telemed.components.filters.data

import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository
import com.elravia.telemed.components.appointments.data.mapper.FullAppointmentFilterApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper
import com.elravia.telemed.components.appointments.data.model.FilterDataApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.domain.model.FilterData
import com.elravia.telemed.components.appointments.domain.model.FullAppointmentFilterData
import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.components.filters.data.mapper.AppointmentGroupFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.AssigneeFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.CloseReasonFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.ConversationFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.DatesFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.ScheduleFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.ServiceFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.SortingFilterApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.StateFilterApiModelMapper
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.data.source.FilterListDataStoreFactory
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

/**
 * Holds only injected collaborators and keeps no mutable state, so concurrent calls share nothing
 * here beyond what the stores and mappers do. The search repository is used only to add the search
 * query to the two full-filter results.
 */
class FilterListRepository @Inject constructor(
        private val filterListDataStoreFactory: FilterListDataStoreFactory,
        private val assigneeFilterApiModelMapper: AssigneeFilterApiModelMapper,
        private val datesFilterApiModelMapper: DatesFilterApiModelMapper,
        private val serviceFilterApiModelMapper: ServiceFilterApiModelMapper,
        private val stateFilterApiModelMapper: StateFilterApiModelMapper,
        private val conversationFilterApiModelMapper: ConversationFilterApiModelMapper,
        private val sortingFilterApiModelMapper: SortingFilterApiModelMapper,
        private val fullAppointmentFilterApiModelMapper: FullAppointmentFilterApiModelMapper,
        private val closeReasonFilterApiModelMapper: CloseReasonFilterApiModelMapper,
        private val scheduleFilterApiModelMapper: ScheduleFilterApiModelMapper,
        private val appointmentGroupFilterApiModelMapper: AppointmentGroupFilterApiModelMapper,
        private val serviceApiModelMapper: ServiceApiModelMapper,
        @Repository private val searchAppointmentsRepository: ISearchAppointmentsRepository

) : IFilterListRepository {

    /**
     * An empty local list, not an error, is what triggers the fallback. For example, local returns
     * [], the default store returns [A, B], and [A, B] is saved locally and then emitted and
     * mapped. A non-empty local list is returned unchanged and the default store is never queried.
     */
    override fun getAssigneeFilterList(listType: String): Single<List<Assignee>> {
        // When nothing is stored locally yet, fall back to the defaults and cache them
        return filterListDataStoreFactory
                .localDataStore()
                .getAssignedFilterList(listType)
                .flatMap { assignees ->
                    if (assignees.isEmpty()) {
                        // The save call receives only the list, not listType. The emitted value is
                        // the default list itself, not a re-read of what was stored. A failed save
                        // fails the whole Single, so defaults are never returned unsaved.
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getAssignedFilterList(listType)
                                .flatMap { assigneeList ->
                                    filterListDataStoreFactory
                                            .localDataStore()
                                            .saveAssignedFilterList(assigneeList)
                                            .toSingle { assigneeList }
                                }
                    } else {
                        // Local data wins even if it differs from the current defaults; only
                        // resetSortingFilterList and clearAllFilters bring defaults back.
                        Single.just(assignees)
                    }
                }
                .map(assigneeFilterApiModelMapper::map)
    }

    /**
     * Emits whatever the local store's Flowable emits, mapped item list by item list. Unlike
     * getAssigneeFilterList, it never falls back to defaults, so an empty local store yields empty
     * lists.
     */
    override fun flowAssigneeFilterList(listType: String): Flowable<List<Assignee>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowAssignedFilterList(listType)
                .map(assigneeFilterApiModelMapper::map)
    }

    /**
     * Converts domain assignees back to store models with reverse before writing. Like the default
     * fallback, it passes no listType.
     */
    override fun saveAssigneeFilterList(data: List<Assignee>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveAssignedFilterList(assigneeFilterApiModelMapper.reverse(data))
    }

    /**
     * Because nothing is cached, every call made while the local list is empty queries the default
     * store again and returns the defaults afresh.
     */
    override fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterItem>> {
        // Defaults are used when nothing is stored locally, but they are not cached
        return filterListDataStoreFactory
                .localDataStore()
                .getCloseReasonFilterList(listType)
                .flatMap { closeReasons ->
                    if (closeReasons.isEmpty()) {
                        // The default store's result is passed through as-is, so it is mapped
                        // exactly like local data.
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getCloseReasonFilterList(listType)
                    } else {
                        Single.just(closeReasons)
                    }
                }
                .map(closeReasonFilterApiModelMapper::map)
    }

    /**
     * Local-only stream with no default fallback. An empty local list is emitted as an empty
     * domain list.
     */
    override fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterItem>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowCloseReasonFilterList(listType)
                .map(closeReasonFilterApiModelMapper::map)
    }

    /**
     * This is the only way close reasons reach the local store in this class, since
     * getCloseReasonFilterList never writes its defaults back.
     */
    override fun saveCloseReasonFilterList(data: List<CloseReasonFilterItem>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveCloseReasonFilterList(closeReasonFilterApiModelMapper.reverse(data))
    }

    /**
     * The local store reports "no saved dates" with an absent Optional rather than an empty list.
     * An absent value switches to the default store's dates. The mapped default is then saved
     * through saveDatesFilter, so what is stored is reverse(map(default)), a round trip through
     * the mapper.
     */
    override fun getDatesFilter(listType: String): Single<DatesFilter> {
        return filterListDataStoreFactory
                .localDataStore()
                .getDatesFilter(listType)
                .flatMap { datesFilterApiModelOptional: Optional<DatesFilterApiModel> ->
                    if (datesFilterApiModelOptional.isPresent) {
                        // fromCallable defers reading the Optional until subscription, and mapping
                        // happens inside the same Single so mapper errors surface as errors of
                        // this call.
                        Single.fromCallable { datesFilterApiModelOptional.get() }
                                .map(datesFilterApiModelMapper::map)
                    } else {
                        // The default store's Optional is unwrapped with get without an isPresent
                        // check. Here the default store is expected to always supply dates.
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getDatesFilter(listType)
                                .map { dates -> dates.get() }
                                .map(datesFilterApiModelMapper::map)
                                .flatMap { datesFilter -> saveDatesFilter(datesFilter).toSingle { datesFilter } }
                    }
                }

    }

    /**
     * Every emission is unwrapped with get and mapped; there is no fallback to defaults as in
     * getDatesFilter. The Flowable therefore depends on the local store emitting present values.
     */
    override fun flowDatesFilter(listType: String): Flowable<DatesFilter> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowDatesFilter(listType)
                .flatMap { dates ->
                    Flowable.just(dates.get()).map(datesFilterApiModelMapper::map)
                }

    }

    /**
     * Shared by getDatesFilter's fallback path, so any change here also changes how defaults get
     * cached.
     */
    override fun saveDatesFilter(data: DatesFilter): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveDatesFilter(datesFilterApiModelMapper.reverse(data))
    }

    /**
     * Takes the list from retrieveDataStore rather than the local store, then hands it to the
     * local store's updateServiceFilterList with listType. The value emitted and mapped is
     * whatever updateServiceFilterList returns, not necessarily the retrieved list itself. A
     * failure in either step fails the call.
     */
    override fun getServiceFilterList(listType: String): Single<List<ServiceFilter>> {
        return filterListDataStoreFactory
                .retrieveDataStore()
                .getServiceFilterList(listType)
                .flatMap { items ->
                    filterListDataStoreFactory
                            .localDataStore()
                            .updateServiceFilterList(items, listType)
                }
                .map(serviceFilterApiModelMapper::map)
    }

    /**
     * Reads only the local copy that getServiceFilterList or saveServiceFilterList wrote; nothing
     * here triggers a refresh from retrieveDataStore.
     */
    override fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilter>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowServiceFilterList(listType)
                .map(serviceFilterApiModelMapper::map)
    }

    /**
     * listType is nullable here and passed straight to the local store; its meaning when null is
     * up to that store.
     */
    override fun flowServiceList(listType: String?): Flowable<List<Service>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowServiceList(listType)
                .map(serviceApiModelMapper::map)
    }

    /**
     * Unlike the other save methods, the service filter save is scoped by listType.
     */
    override fun saveServiceFilterList(data: List<ServiceFilter>, listType: String): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveServiceFilterList(serviceFilterApiModelMapper.reverse(data), listType)
    }

    /**
     * Fetches the service list from retrieveDataStore, stores it locally without a listType, and
     * emits the fetched items rather than the stored copy. It maps with serviceApiModelMapper, not
     * serviceFilterApiModelMapper, because the result is a list of services rather than service
     * filters.
     */
    override fun getServiceList(listType: String): Single<List<Service>> {
        return filterListDataStoreFactory
                .retrieveDataStore()
                .getServiceList(listType)
                .flatMap { items ->
                    filterListDataStoreFactory
                            .localDataStore()
                            .saveServiceList(items)
                            .toSingle { items }
                }
                .map(serviceApiModelMapper::map)
    }

    /**
     * Same empty-triggers-defaults pattern as getAssigneeFilterList: defaults are saved locally
     * before being emitted, and a save failure fails the call.
     */
    override fun getStateFilterList(listType: String): Single<List<StateFilterItem>> {
        return filterListDataStoreFactory
                .localDataStore()
                .getStateFilterList(listType)
                .flatMap { states ->
                    if (states.isEmpty()) {
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getStateFilterList(listType)
                                .flatMap { stateList ->
                                    filterListDataStoreFactory
                                            .localDataStore()
                                            .saveStateFilterList(stateList)
                                            .toSingle { stateList }
                                }
                    } else {
                        Single.just(states)
                    }
                }
                .map(stateFilterApiModelMapper::map)
    }

    /**
     * Local-only stream of state filters, with no default fallback.
     */
    override fun flowStateFilterList(listType: String): Flowable<List<StateFilterItem>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowStateFilterList(listType)
                .map(stateFilterApiModelMapper::map)
    }

    /**
     * Writes the reverse-mapped list without a listType, the same way the default fallback in
     * getStateFilterList saves.
     */
    override fun saveStateFilterList(data: List<StateFilterItem>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveStateFilterList(stateFilterApiModelMapper.reverse(data))
    }

    /**
     * The status list is stored as conversation filter models. The fallback again caches defaults
     * before emitting them, so the next call with an unchanged local store skips the default
     * store.
     */
    override fun getStatusFilterList(listType: String): Single<List<ConversationFilter>> {
        return filterListDataStoreFactory
                .localDataStore()
                .getStatusFilterList(listType)
                .flatMap { conversations ->
                    if (conversations.isEmpty()) {
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getStatusFilterList(listType)
                                .flatMap { conversationList ->
                                    filterListDataStoreFactory
                                            .localDataStore()
                                            .saveStatusFilterList(conversationList)
                                            .toSingle { conversationList }
                                }
                    } else {
                        Single.just(conversations)
                    }
                }
                .map(conversationFilterApiModelMapper::map)
    }

    /**
     * Local-only stream of status filters, with no default fallback.
     */
    override fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilter>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowStatusFilterList(listType)
                .map(conversationFilterApiModelMapper::map)
    }

    /**
     * Reverse-maps conversation filters before the local write.
     */
    override fun saveStatusFilterList(data: List<ConversationFilter>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveStatusFilterList(conversationFilterApiModelMapper.reverse(data))
    }

    /**
     * Same fallback-and-cache pattern as the other lists. Compare resetSortingFilterList, which
     * skips the local read entirely.
     */
    override fun getSortingFilterList(listType: String): Single<List<SortingOption>> {
        return filterListDataStoreFactory
                .localDataStore()
                .getSortingFilterList(listType)
                .flatMap { sortings ->
                    if (sortings.isEmpty()) {
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getSortingFilterList(listType)
                                .flatMap { sortingOptions ->
                                    filterListDataStoreFactory
                                            .localDataStore()
                                            .saveSortingFilterList(sortingOptions)
                                            .toSingle { sortingOptions }
                                }
                    } else {
                        Single.just(sortings)
                    }
                }
                .map(sortingFilterApiModelMapper::map)
    }

    /**
     * Always overwrites the local sorting options with the default store's list, whatever is
     * stored locally. It then emits the defaults mapped to domain options. The save completes
     * before anything is emitted.
     */
    override fun resetSortingFilterList(listType: String): Single<List<SortingOption>> {
        return filterListDataStoreFactory
                .defaultDataStore()
                .getSortingFilterList(listType)
                .flatMap { sortingOptions ->
                    filterListDataStoreFactory
                            .localDataStore()
                            .saveSortingFilterList(sortingOptions)
                            .toSingle { sortingOptions }
                }
                .map(sortingFilterApiModelMapper::map)
    }

    /**
     * Local-only stream of sorting options. After resetSortingFilterList or clearAllFilters,
     * observers see whatever the local store emits for the new data.
     */
    override fun flowSortingFilterList(listType: String): Flowable<List<SortingOption>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowSortingFilterList(listType)
                .map(sortingFilterApiModelMapper::map)
    }

    /**
     * Reverse-maps sorting options before the local write.
     */
    override fun saveSortingFilterList(data: List<SortingOption>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveSortingFilterList(sortingFilterApiModelMapper.reverse(data))
    }

    /**
     * Fetches the default sorting options first and passes them with listType to the local store's
     * clearAllFilters. That store receives the sort list to use after clearing. If the default
     * lookup fails, the local store is never touched.
     */
    override fun clearAllFilters(listType: String): Completable {
        return filterListDataStoreFactory
                .defaultDataStore()
                .getSortingFilterList(listType)
                .flatMapCompletable { sortings ->
                    filterListDataStoreFactory
                            .localDataStore()
                            .clearAllFilters(listType, sortings)
                }
    }

    /**
     * Same fallback-and-cache pattern for schedule filters: an empty local list is replaced by
     * saved defaults.
     */
    override fun getScheduleFilterList(listType: String): Single<List<ScheduleFilter>> {
        return filterListDataStoreFactory
                .localDataStore()
                .getScheduleFilterList(listType)
                .flatMap { schedules ->
                    if (schedules.isEmpty()) {
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getScheduleFilterList(listType)
                                .flatMap { scheduleList ->
                                    filterListDataStoreFactory
                                            .localDataStore()
                                            .saveScheduleFilterList(scheduleList)
                                            .toSingle { scheduleList }
                                }
                    } else {
                        Single.just(schedules)
                    }
                }
                .map(scheduleFilterApiModelMapper::map)
    }

    /**
     * Local-only stream of schedule filters, with no default fallback.
     */
    override fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilter>> {
        return filterListDataStoreFactory
                .localDataStore()
                .flowScheduleFilterList(listType)
                .map(scheduleFilterApiModelMapper::map)
    }

    /**
     * Reverse-maps schedule filters before the local write.
     */
    override fun saveScheduleFilterList(data: List<ScheduleFilter>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveScheduleFilterList(scheduleFilterApiModelMapper.reverse(data))
    }

    /**
     * Same fallback-and-cache pattern for appointment groups. This filter has no flow method in
     * this class.
     */
    override fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilter>> {
        return filterListDataStoreFactory
                .localDataStore()
                .getAppointmentGroupFilterList(listType)
                .flatMap { appointmentGroups ->
                    if (appointmentGroups.isEmpty()) {
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getAppointmentGroupFilterList(listType)
                                .flatMap { appointmentGroupFilterApiModels ->
                                    filterListDataStoreFactory
                                            .localDataStore()
                                            .saveAppointmentGroupFilterList(appointmentGroupFilterApiModels)
                                            .toSingle { appointmentGroupFilterApiModels }
                                }
                    } else {
                        Single.just(appointmentGroups)
                    }
                }
                .map(appointmentGroupFilterApiModelMapper::map)
    }

    /**
     * Reverse-maps appointment groups before the local write.
     */
    override fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilter>): Completable {
        return filterListDataStoreFactory
                .localDataStore()
                .saveAppointmentGroupFilterList(appointmentGroupFilterApiModelMapper.reverse(data))
    }

    /**
     * Builds a full filter object from the default store only, apart from the search query, and
     * writes nothing locally. The inner zip fills the eight constructor arguments of
     * FilterDataApiModel by position. The third slot, services, is always an empty list here, so
     * defaults never include service filters.
     */
    override fun getDefaultFullAppointmentFilterData(listType: String): Single<FullAppointmentFilterData> {
        // Zip waits for every source and fails as soon as any one fails. Reordering the sources
        // would break the positional constructor references. The outer result is still a store
        // model, hence the final map through fullAppointmentFilterApiModelMapper.
        return Singles.zip(
                Singles.zip(
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getAssignedFilterList(listType),
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getDatesFilter(listType)
                                .map(Optional<DatesFilterApiModel>::get),
                        Single.just(emptyList()),
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getStateFilterList(listType),
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getCloseReasonFilterList(listType),
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getStatusFilterList(listType),
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getScheduleFilterList(listType),
                        filterListDataStoreFactory
                                .defaultDataStore()
                                .getAppointmentGroupFilterList(listType),
                        ::FilterDataApiModel),
                filterListDataStoreFactory
                        .defaultDataStore()
                        .getSortingFilterList(listType),
                searchAppointmentsRepository.getSearchQuery(listType).map(AppointmentSearch::query),
                ::FullAppointmentFilterApiModel
        )
                .map(fullAppointmentFilterApiModelMapper::map)
    }

    /**
     * Assembles the current filter state from this class's own get methods, so their fallbacks run
     * as side effects. Empty assignee, state, status, sorting, schedule, group or dates data gets
     * defaults written locally; close reasons fall back without being cached. Service filters are
     * read straight from the local store and mapped here, so this call does not refresh them from
     * retrieveDataStore.
     */
    override fun getFullAppointmentFilterData(listType: String): Single<FullAppointmentFilterData> {
        // All parts are already domain models, so FilterData and FullAppointmentFilterData are
        // built directly with no final mapper. Any failing part fails the whole result.
        return Singles.zip(
                Singles.zip(
                        getAssigneeFilterList(listType),
                        getDatesFilter(listType),
                        filterListDataStoreFactory.localDataStore().getServiceFilterList(listType).map(serviceFilterApiModelMapper::map),
                        getStateFilterList(listType),
                        getCloseReasonFilterList(listType),
                        getStatusFilterList(listType),
                        getScheduleFilterList(listType),
                        getAppointmentGroupFilterList(listType),
                        ::FilterData),
                getSortingFilterList(listType),
                searchAppointmentsRepository.getSearchQuery(listType).map(AppointmentSearch::query),
                ::FullAppointmentFilterData
        )
    }

}
