/*
 * Backs the filter-list store contract with the network API for exactly two reads: the service
 * list and the service filter list, both fetched by listType. Every other operation throws
 * IllegalStateException as soon as it is called, before any Single, Completable or Flowable
 * exists. The failure therefore reaches the caller as a thrown exception, not as an Rx error
 * signal. No result is cached here, because the class holds nothing but the api.
 */
package com.elravia.telemed.components.filters.data.source

import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel
import com.elravia.telemed.components.filters.data.model.StateFilterApiModel
import com.elravia.telemed.components.filters.data.network.IFilterListApi
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class FilterListRemoteDataStore @Inject constructor(
        @Api private val api: IFilterListApi) :
        IFilterListDataStore {

    /**
     * Throwing here, instead of returning Completable.error, means the failure only reaches an Rx
     * onError if the call itself is made inside the chain, for example within defer.
     */
    override fun saveServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * The api's Single is returned as is, so network errors and any retrying are left to the api
     * and to subscribers.
     */
    override fun getServiceList(listType: String): Single<List<ServiceApiModel>> {
        return api.getServiceList(listType)
    }

    /**
     * Nothing here writes the fetched list anywhere; this class has no cache reference.
     */
    override fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>> {
        return api.getServiceFilterList(listType)
    }

    /**
     * Declared as returning Nothing, which Kotlin accepts as a subtype of the interface's return
     * type; the signature itself shows that this call never returns normally.
     */
    override fun updateServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveServiceList(data: List<ServiceApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Clearing is not supported here; the call throws before either argument is read.
     */
    override fun clearAllFilters(listType: String, defaultSortingFilters: List<SortingFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * From here on, every get, flow and save throws the same IllegalStateException, so none of
     * these filter types can be served by this store.
     */
    override fun getAssignedFilterList(listType: String): Single<List<AssigneeFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveAssignedFilterList(data: List<AssigneeFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    override fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveCloseReasonFilterList(data: List<CloseReasonFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * This throws instead of emitting an empty Optional, so a caller cannot mistake the failure
     * for "no dates filter set".
     */
    override fun getDatesFilter(listType: String): Single<Optional<DatesFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveDatesFilter(data: DatesFilterApiModel): Completable {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }


    /**
     * The nullable listType is never read, because the method throws immediately.
     */
    override fun flowServiceList(listType: String?): Flowable<List<ServiceApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun getStateFilterList(listType: String): Single<List<StateFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveStateFilterList(data: List<StateFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    override fun getStatusFilterList(listType: String): Single<List<ConversationFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveStatusFilterList(data: List<ConversationFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    override fun getSortingFilterList(listType: String): Single<List<SortingFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveSortingFilterList(data: List<SortingFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    override fun getScheduleFilterList(listType: String): Single<List<ScheduleFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun saveScheduleFilterList(data: List<ScheduleFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowDatesFilter(listType: String): Flowable<Optional<DatesFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowStateFilterList(listType: String): Flowable<List<StateFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowSortingFilterList(listType: String): Flowable<List<SortingFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowAssignedFilterList(listType: String): Flowable<List<AssigneeFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    override fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilterApiModel>> {
        throw IllegalStateException("Operation not supported")
    }

    /**
     * Like every other unsupported write in this class, the data argument is never read.
     */
    override fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilterApiModel>): Completable {
        throw IllegalStateException("Operation not supported")
    }

}
