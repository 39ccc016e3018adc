/*
 * Implements the filter-list store contract by forwarding each call unchanged to the injected
 * cache. It adds no mapping, threading, retries or error handling, so errors and empty results
 * reach callers exactly as the cache produces them. Reads are keyed by a listType string. Only
 * saveServiceFilterList, updateServiceFilterList and clearAllFilters take a listType on the write
 * side; every other save takes just the data. Most filter types offer both a one-shot Single read
 * and a Flowable read.
 */
package com.elravia.telemed.components.filters.data.source

import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.filters.data.cache.IFilterListCache
import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel
import com.elravia.telemed.components.filters.data.model.StateFilterApiModel
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class FilterListLocalDataStore @Inject constructor(
    @param:Cache private val filterListCache: IFilterListCache
) : IFilterListDataStore {

    /**
     * This is one of only three writes that pass a listType along with the data; both arguments go
     * to the cache in the same order.
     */
    override fun saveServiceFilterList(
        data: List<ServiceFilterApiModel>,
        listType: String
    ): Completable {
        return filterListCache.saveServiceFilterList(
            data,
            listType
        )
    }

    /**
     * The cache method is named getServicesList, in the plural. This returns the plain service
     * models, not the filter wrappers that getServiceFilterList returns.
     */
    override fun getServiceList(listType: String): Single<List<ServiceApiModel>> {
        return filterListCache.getServicesList(listType)
    }

    override fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>> {
        return filterListCache.getServiceFilterList(listType)
    }

    /**
     * Unlike the other writes, this returns a Single of the list instead of a Completable, so
     * callers receive whatever list the cache emits after the update.
     */
    override fun updateServiceFilterList(
        data: List<ServiceFilterApiModel>,
        listType: String
    ): Single<List<ServiceFilterApiModel>> {
        return filterListCache.updateServiceFilterList(
            data,
            listType
        )
    }

    /**
     * The default sorting filters are handed to the cache with the list type; this store does not
     * apply them itself.
     */
    override fun clearAllFilters(
        listType: String,
        defaultSortingFilters: List<SortingFilterApiModel>
    ): Completable {
        return filterListCache.clearAllFilters(
            listType,
            defaultSortingFilters
        )
    }

    /**
     * Service models are saved with no listType, even though getServiceList and flowServiceList
     * read them back by list type.
     */
    override fun saveServiceList(data: List<ServiceApiModel>): Completable {
        return filterListCache.saveServiceList(data)
    }

    /**
     * The interface's "Assigned" methods map onto the cache's "Assignee" methods here and in the
     * flow and save variants below.
     */
    override fun getAssignedFilterList(listType: String): Single<List<AssigneeFilterApiModel>> {
        return filterListCache.getAssigneeFilterList(listType)
    }

    override fun flowAssignedFilterList(listType: String): Flowable<List<AssigneeFilterApiModel>> {
        return filterListCache.flowAssigneeFilterList(listType)
    }

    override fun saveAssignedFilterList(data: List<AssigneeFilterApiModel>): Completable {
        return filterListCache.saveAssigneeFilterList(data)
    }

    override fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterApiModel>> {
        return filterListCache.getCloseReasonFilterList(listType)
    }

    override fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterApiModel>> {
        return filterListCache.flowCloseReasonFilterList(listType)
    }

    override fun saveCloseReasonFilterList(data: List<CloseReasonFilterApiModel>): Completable {
        return filterListCache.saveCloseReasonFilterList(data)
    }

    /**
     * The Optional wrapper lets this Single report that no dates filter exists, since an RxJava 2
     * Single cannot succeed with a null value.
     */
    override fun getDatesFilter(listType: String): Single<Optional<DatesFilterApiModel>> {
        return filterListCache.getDatesFilter(listType)
    }

    /**
     * Takes a single model rather than a list, matching the one value that getDatesFilter and
     * flowDatesFilter return.
     */
    override fun saveDatesFilter(data: DatesFilterApiModel): Completable {
        return filterListCache.saveDatesFilter(data)
    }

    override fun saveStateFilterList(data: List<StateFilterApiModel>): Completable {
        return filterListCache.saveStateFilterList(data)
    }

    override fun getStateFilterList(listType: String): Single<List<StateFilterApiModel>> {
        return filterListCache.getStateFilterList(listType)
    }

    /**
     * Status filters are carried as ConversationFilterApiModel, and the cache methods keep the
     * "Status" naming.
     */
    override fun saveStatusFilterList(data: List<ConversationFilterApiModel>): Completable {
        return filterListCache.saveStatusFilterList(data)
    }

    override fun getStatusFilterList(listType: String): Single<List<ConversationFilterApiModel>> {
        return filterListCache.getStatusFilterList(listType)
    }

    override fun saveSortingFilterList(data: List<SortingFilterApiModel>): Completable {
        return filterListCache.saveSortingFilterList(data)
    }

    override fun getSortingFilterList(listType: String): Single<List<SortingFilterApiModel>> {
        return filterListCache.getSortingFilterList(listType)
    }

    override fun saveScheduleFilterList(data: List<ScheduleFilterApiModel>): Completable {
        return filterListCache.saveScheduleFilterList(data)
    }

    override fun getScheduleFilterList(listType: String): Single<List<ScheduleFilterApiModel>> {
        return filterListCache.getScheduleFilterList(listType)
    }

    /**
     * Unlike the Single getters, the Flowable variants can deliver more than one value over time;
     * how often they emit depends on the cache.
     */
    override fun flowDatesFilter(listType: String): Flowable<Optional<DatesFilterApiModel>> {
        return filterListCache.flowDatesFilter(listType)
    }

    override fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilterApiModel>> {
        return filterListCache.flowServiceFilterList(listType)
    }

    /**
     * This is the only method in this store that takes a nullable listType; null is passed to the
     * cache unchanged.
     */
    override fun flowServiceList(listType: String?): Flowable<List<ServiceApiModel>> {
        return filterListCache.flowServiceList(listType)
    }

    override fun flowStateFilterList(listType: String): Flowable<List<StateFilterApiModel>> {
        return filterListCache.flowStateFilterList(listType)
    }

    override fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilterApiModel>> {
        return filterListCache.flowStatusFilterList(listType)
    }

    override fun flowSortingFilterList(listType: String): Flowable<List<SortingFilterApiModel>> {
        return filterListCache.flowSortingFilterList(listType)
    }

    override fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilterApiModel>> {
        return filterListCache.flowScheduleFilterList(listType)
    }

    /**
     * Appointment group filters have a get and a save here but no Flowable variant.
     */
    override fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilterApiModel>> {
        return filterListCache.getAppointmentGroupFilterList(listType)
    }

    override fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilterApiModel>): Completable {
        return filterListCache.saveAppointmentGroupFilterList(data)
    }
}
