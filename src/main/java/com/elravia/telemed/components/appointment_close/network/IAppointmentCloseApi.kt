/*
 * Network contract for closing an appointment with a reason constant or canceling it, each giving
 * a Single of AppointmentApiModel, unlike the repository's Completable.
 */
package com.elravia.telemed.components.appointment_close.network

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentCloseReason
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.Single

interface IAppointmentCloseApi {
    fun closeAppointment(
        appointmentId: String,
        @AppointmentCloseReason reason: Int
    ): Single<AppointmentApiModel>

    fun cancelAppointment(appointmentId: String): Single<AppointmentApiModel>
}
