/*
 * Declares the reactive contract for reading, watching and saving the filters of an appointment
 * list, with every read keyed by a list type string. Each filter kind has a getter that returns a
 * Single, so the caller gets one value or one error. Most kinds also have a flow method that
 * returns a Flowable, which can keep emitting values over time. A save method returns a
 * Completable, which only reports success or failure. Most save methods take no list type, unlike
 * the reads, so callers cannot pick the list when they write.
 */
package com.elravia.telemed.components.filters.domain.repository

import com.elravia.telemed.components.appointments.domain.model.FullAppointmentFilterData
import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.domain.model.StateFilterItem

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IFilterListRepository {
    /** filter data  */

    fun getStatusFilterList(listType: String): Single<List<ConversationFilter>>

    /**
     * Unlike the getter above, this returns a Flowable, so a subscriber can get more than one list
     * while it stays subscribed.
     */
    fun flowStatusFilterList(listType: String): Flowable<List<ConversationFilter>>

    fun saveStatusFilterList(data: List<ConversationFilter>): Completable

    fun getStateFilterList(listType: String): Single<List<StateFilterItem>>

    fun flowStateFilterList(listType: String): Flowable<List<StateFilterItem>>

    fun saveStateFilterList(data: List<StateFilterItem>): Completable

    fun getServiceFilterList(listType: String): Single<List<ServiceFilter>>

    /**
     * Returns plain Service items rather than ServiceFilter entries, so callers get the services
     * themselves and not their filter state.
     */
    fun getServiceList(listType: String): Single<List<Service>>

    fun flowServiceFilterList(listType: String): Flowable<List<ServiceFilter>>

    /**
     * This is the only method here whose list type is nullable, so callers may pass null.
     */
    fun flowServiceList(listType: String?): Flowable<List<Service>>

    /**
     * This is the only save method that takes a list type, so service filters are written for one
     * named list.
     */
    fun saveServiceFilterList(data: List<ServiceFilter>, listType: String): Completable

    fun getCloseReasonFilterList(listType: String): Single<List<CloseReasonFilterItem>>

    fun flowCloseReasonFilterList(listType: String): Flowable<List<CloseReasonFilterItem>>

    fun saveCloseReasonFilterList(data: List<CloseReasonFilterItem>): Completable

    fun getAssigneeFilterList(listType: String): Single<List<Assignee>>

    fun flowAssigneeFilterList(listType: String): Flowable<List<Assignee>>

    fun saveAssigneeFilterList(data: List<Assignee>): Completable

    /**
     * Dates are a single DatesFilter object rather than a list, so there is one value per list
     * type.
     */
    fun getDatesFilter(listType: String): Single<DatesFilter>

    fun flowDatesFilter(listType: String): Flowable<DatesFilter>

    fun saveDatesFilter(data: DatesFilter): Completable

    fun getSortingFilterList(listType: String): Single<List<SortingOption>>

    fun flowSortingFilterList(listType: String): Flowable<List<SortingOption>>

    fun saveSortingFilterList(data: List<SortingOption>): Completable

    /**
     * Unlike the save methods, the reset returns a Single of the resulting options, so the caller
     * gets the list to show without reading it again.
     */
    fun resetSortingFilterList(listType: String): Single<List<SortingOption>>

    fun getScheduleFilterList(listType: String): Single<List<ScheduleFilter>>

    fun flowScheduleFilterList(listType: String): Flowable<List<ScheduleFilter>>

    fun saveScheduleFilterList(data: List<ScheduleFilter>): Completable

    /**
     * Appointment group filters have only a getter and a save; no flow method exists for them.
     */
    fun getAppointmentGroupFilterList(listType: String): Single<List<AppointmentGroupFilter>>

    fun saveAppointmentGroupFilterList(data: List<AppointmentGroupFilter>): Completable

    /**
     * Returns every filter for the list as one FullAppointmentFilterData instead of one call per
     * filter kind.
     */
    fun getFullAppointmentFilterData(listType: String): Single<FullAppointmentFilterData>

    /**
     * Returns the same aggregate type as the method above, so current and default filters can be
     * compared field by field.
     */
    fun getDefaultFullAppointmentFilterData(listType: String): Single<FullAppointmentFilterData>

    /**
     * Reports only completion or an error, so a caller that needs the cleared values must read
     * them again afterwards.
     */
    fun clearAllFilters(listType: String): Completable
}
