/*
 * Declares the operations for upcoming-appointment data, as reactive streams and one-shot results.
 * A local cache store and a remote API store both implement it, and each supports only part of it:
 * the local one throws on the socket and fetch calls, and the remote one throws on the card,
 * sort-order and refresh calls.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source

import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IUpcomingAppointmentDataStore {

    /**
     * Emits a new appointment list for the given user each time the socket pushes one.
     */
    fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Flowable<List<AppointmentApiModel>>

    fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCardApiModel>>

    fun getUpcomingAppointments(): Single<List<AppointmentApiModel>>

    fun overwriteSortedAppointmentIds(sortedAppointmentIds: List<SortedUpcomingAppointmentIdApiModel>): Completable

    fun refreshAppointmentsBelongToService(serviceId: Int): Completable

    fun refreshAppointmentsBelongToUser(userId: String): Completable
}
