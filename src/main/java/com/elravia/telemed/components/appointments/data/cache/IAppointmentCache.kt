/*
 * Declares the local storage contract for appointments: card lists and their sorted id order are
 * kept apart by a listType string. It also covers per-appointment permissions, appointment groups,
 * and refresh operations keyed by service, group or user. Every operation returns an Rx type, so
 * callers compose them into reactive chains.
 */
package com.elravia.telemed.components.appointments.data.cache

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCache {
    fun saveAppointmentApiModels(listType: String, appointments: List<AppointmentApiModel>): Completable

    /**
     * Gives the number of cards held for one listType as a one-time value.
     */
    fun getAppointmentCardListCount(listType: String): Single<Int>

    fun overwriteSortedAppointmentIdList(
        listType: String,
        sortedAppointmentIdApiModelList: List<SortedAppointmentIdApiModel>
    ): Completable

    fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>>

    fun refreshAppointmentsBelongToService(serviceId: Int): Completable

    fun refreshAppointmentsBelongToGroup(groupId: String): Completable

    fun refreshAppointmentsBelongToUser(userId: String): Completable

    /**
     * Returns a group model once the save finishes, so a caller can chain on it.
     */
    fun saveAppointmentGroup(group: AppointmentGroupApiModel): Single<AppointmentGroupApiModel>

    /**
     * Takes several group ids but its element type is a single group model rather than a list.
     */
    fun flowAppointmentsGroup(groupIds: List<String>): Flowable<AppointmentGroupApiModel>

    fun flowAppointmentGroupIds(): Flowable<List<String>>

    fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCardApiModel>>

    /**
     * Takes a listType even though its name speaks of all tables.
     */
    fun clearAllTables(listType: String): Completable
}
