/*
 * Declares the local store contract for list filters. For each filter kind it offers a one-shot
 * read (Single), a reactive read (Flowable) and a write (Completable). Every read is keyed by a
 * list-type string, so separate lists keep separate filter sets. Dates are one optional value per
 * list rather than a list, and clearAllFilters resets a whole list type at once.
 */
package com.elravia.telemed.components.filters.data.cache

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
import com.elravia.telemed.core.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFilterListCache {
    /**
     * The Single emits the current list once, while the matching flow method returns a Flowable
     * that can keep emitting, so callers choose between a one-shot read and observation.
     */
    fun getSortingFilterList(listType: String): Single<List<SortingFilterApiModel>>
    fun flowSortingFilterList(listType: String): Flowable<List<SortingFilterApiModel>>
    fun saveSortingFilterList(data: List<SortingFilterApiModel>): Completable

    fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterApiModel>>
    fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterApiModel>>
    fun saveCloseReasonFilterList(data: List<CloseReasonFilterApiModel>): Completable

    fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilterApiModel>>
    fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>>
    /**
     * Unlike the save methods, which complete without a value, this update returns the service
     * filter list as a Single. Both this method and saveServiceFilterList take the list type
     * explicitly.
     */
    fun updateServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Single<List<ServiceFilterApiModel>>
    fun saveServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Completable

    fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilterApiModel>>
    fun getStatusFilterList(listType: String): Single<List<ConversationFilterApiModel>>
    fun saveStatusFilterList(data: List<ConversationFilterApiModel>): Completable

    fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilterApiModel>>
    fun getScheduleFilterList(listType: String): Single<List<ScheduleFilterApiModel>>
    fun saveScheduleFilterList(data: List<ScheduleFilterApiModel>): Completable

    /**
     * This is the only read whose list type is nullable; the matching getServicesList requires
     * one.
     */
    fun flowServiceList(listType: String?): Flowable<List<ServiceApiModel>>
    fun getServicesList(listType: String): Single<List<ServiceApiModel>>
    fun saveServiceList(data: List<ServiceApiModel>): Completable

    fun flowAssigneeFilterList(listType: String): Flowable<List<AssigneeFilterApiModel>>
    fun getAssigneeFilterList(listType: String): Single<List<AssigneeFilterApiModel>>
    fun saveAssigneeFilterList(data: List<AssigneeFilterApiModel>): Completable

    fun flowStateFilterList(listType: String): Flowable<List<StateFilterApiModel>>
    fun getStateFilterList(listType: String): Single<List<StateFilterApiModel>>
    fun saveStateFilterList(data: List<StateFilterApiModel>): Completable

    /**
     * Optional stands for a list type with no dates filter stored, because RxJava 2 streams cannot
     * emit null.
     */
    fun flowDatesFilter(listType: String): Flowable<Optional<DatesFilterApiModel>>
    fun getDatesFilter(listType: String): Single<Optional<DatesFilterApiModel>>
    fun saveDatesFilter(data: DatesFilterApiModel): Completable

    /**
     * This filter group has only a save and a one-shot read, with no flow variant.
     */
    fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilterApiModel>): Completable
    fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilterApiModel>>

    /**
     * Resets every filter of the given list type; the caller supplies the default sorting filters
     * for the reset to use.
     */
    fun clearAllFilters(
        listType: String,
        defaultSortingFilters: List<SortingFilterApiModel>
    ): Completable
}
