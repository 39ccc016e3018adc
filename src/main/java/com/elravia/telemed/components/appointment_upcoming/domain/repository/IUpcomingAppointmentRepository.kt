/*
 * Declares the contract for upcoming appointments: refreshes by service id or user id and a
 * WebSocket call each return a Completable, while the card list is exposed as a Flowable stream.
 */
package com.elravia.telemed.components.appointment_upcoming.domain.repository

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard

import io.reactivex.Completable
import io.reactivex.Flowable

interface IUpcomingAppointmentRepository {

    fun refreshAppointmentsBelongToService(serviceId: Int): Completable
    fun refreshAppointmentsBelongToUser(userId: String): Completable

    fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCard>>

    fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Completable
}
