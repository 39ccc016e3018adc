/*
 * Contract for getting upcoming appointments: a one-shot request for the full list, and a stream
 * of refreshed lists driven by pushes for one user.
 */
package com.elravia.telemed.components.appointment_upcoming.data.network

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.Flowable
import io.reactivex.Single

interface IUpcomingAppointmentApi {
    fun getUpcomingAppointments(): Single<List<AppointmentApiModel>>

    fun flowWebSocketUpcomingAppointmentByUserId(userId: String): Flowable<List<AppointmentApiModel>>
}
