/*
 * Declares the operations an appointment-card store offers, each returned as an RxJava type that
 * callers subscribe to. A Flowable streams a list, Singles serve one-shot reads and paging, and
 * Completables cover writes and refreshes. Most calls take a listType string that selects which
 * appointment list they act on.
 */
package com.elravia.telemed.components.appointments.data.source

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCardDataStore {

    fun flowAppointmentCardList(listType: String): Flowable<List<AppointmentCardApiModel>>

    /**
     * nextPageCount and appointmentCount describe the page to fetch, and the filter model narrows
     * it. The local implementation does not support this call.
     */
    fun getNextAppointmentCardList(nextPageCount: Int,
                                   appointmentCount: Int,
                                   fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
                                   listType: String): Single<List<AppointmentApiModel>>

    /**
     * Takes the same paging arguments as getNextAppointmentCardList but serves search results. The
     * local implementation does not support it either.
     */
    fun getNextSearchAppointmentCardList(nextPageCount: Int,
                                         appointmentCount: Int,
                                         fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
                                         listType: String): Single<List<AppointmentApiModel>>

    fun clearDatabase(listType: String): Completable

    fun saveAppointmentList(listType: String,
                            appointments: List<AppointmentApiModel>): Completable

    fun getAppointmentCardListCount(listType: String): Single<Int>

    /**
     * Reads the role resources tied to a single appointment, keyed by its id string rather than by
     * list type.
     */
    fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>>

    fun overwriteSortedAppointmentIdList(listType: String, sortedAppointmentIdApiModelList: List<SortedAppointmentIdApiModel>): Completable

    /**
     * Refresh is keyed by a numeric service id here, while the user variant below takes a string
     * id.
     */
    fun refreshAppointmentsBelongToService(serviceId: Int): Completable

    fun refreshAppointmentsBelongToUser(userId: String): Completable
}
