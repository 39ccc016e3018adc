/*
 * Local cache contract that streams appointment cards, stores the sorted id list and refreshes
 * entries by service or by user.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache

import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel

import io.reactivex.Completable
import io.reactivex.Flowable

interface IUpcomingAppointmentCache {

    fun flowAppointmentCardList(): Flowable<List<AppointmentCardApiModel>>

    /**
     * The repository calls this with every list from its remote and websocket flow.
     */
    fun overwriteSortedAppointmentIds(sortedAppointmentIds: List<SortedUpcomingAppointmentIdApiModel>): Completable

    fun refreshAppointmentsBelongToService(serviceId: Int): Completable

    fun refreshAppointmentsBelongToUser(userId: String): Completable
}
