/*
 * Declares the storage contract for filter selections and the service list, each read scoped by a
 * list type string. For most filter kinds it pairs a one-shot read returning a Single, a Flowable
 * that can go on emitting the stored value, and a save returning a Completable. Most save methods
 * take no listType argument even though their reads do. The dates filter is a single value wrapped
 * in Optional rather than a list, so its absence is a value of its own and not an empty list.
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
import com.elravia.telemed.core.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFilterListDataStore {

    /**
     * Appointment groups have a read and a save but no flow method, so callers cannot observe
     * their changes through this contract.
     */
    fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilterApiModel>>

    fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilterApiModel>): Completable

    fun getAssignedFilterList(listType: String): Single<List<AssigneeFilterApiModel>>

    fun flowAssignedFilterList(listType: String): Flowable<List<AssigneeFilterApiModel>>

    fun saveAssignedFilterList(data: List<AssigneeFilterApiModel>): Completable

    fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterApiModel>>

    fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterApiModel>>

    fun saveCloseReasonFilterList(data: List<CloseReasonFilterApiModel>): Completable

    fun getDatesFilter(listType: String): Single<Optional<DatesFilterApiModel>>

    fun flowDatesFilter(listType: String): Flowable<Optional<DatesFilterApiModel>>

    fun saveDatesFilter(data: DatesFilterApiModel): Completable

    fun getScheduleFilterList(listType: String): Single<List<ScheduleFilterApiModel>>

    fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilterApiModel>>

    fun saveScheduleFilterList(data: List<ScheduleFilterApiModel>): Completable

    fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>>

    /**
     * Unlike the other save methods, takes listType alongside the data.
     */
    fun saveServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Completable

    fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilterApiModel>>

    /**
     * Returns the filter list in a Single rather than completing with no value like the save
     * methods.
     */
    fun updateServiceFilterList(data: List<ServiceFilterApiModel>, listType: String): Single<List<ServiceFilterApiModel>>

    /**
     * Takes the default sorting filters as well as the list type, so the caller decides which
     * sorting entries go with the reset.
     */
    fun clearAllFilters(
        listType: String,
        defaultSortingFilters: List<SortingFilterApiModel>
    ): Completable

    fun getSortingFilterList(listType: String): Single<List<SortingFilterApiModel>>

    fun flowSortingFilterList(listType: String): Flowable<List<SortingFilterApiModel>>

    fun saveSortingFilterList(data: List<SortingFilterApiModel>): Completable

    fun getServiceList(listType: String): Single<List<ServiceApiModel>>

    /**
     * The only read here that accepts a nullable listType; getServiceList requires a non-null one.
     */
    fun flowServiceList(listType: String?): Flowable<List<ServiceApiModel>>

    fun saveServiceList(data: List<ServiceApiModel>): Completable

    fun getStateFilterList(listType: String): Single<List<StateFilterApiModel>>

    fun saveStateFilterList(data: List<StateFilterApiModel>): Completable

    fun flowStateFilterList(listType: String): Flowable<List<StateFilterApiModel>>

    /**
     * Status filters are typed as ConversationFilterApiModel entries.
     */
    fun getStatusFilterList(listType: String): Single<List<ConversationFilterApiModel>>

    fun saveStatusFilterList(
        data: List<ConversationFilterApiModel>
    ): Completable

    fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilterApiModel>>
}
