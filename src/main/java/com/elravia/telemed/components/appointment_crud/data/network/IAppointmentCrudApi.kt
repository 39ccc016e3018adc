/*
 * Declares the remote appointment operations: a one-shot load of one appointment by id, and an
 * open stream of appointment updates for a user.
 */
package com.elravia.telemed.components.appointment_crud.data.network

import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCrudApi {
    fun loadAppointment(appointmentId: String): Single<AppointmentApiModel>
    fun listenAppointments(userId: String): Flowable<AppointmentUpdateApiModel>
}
