/*
 * Declares the appointment data contract in Rx types: single fetches of one appointment by id, a
 * save that only signals completion or error, and a Flowable stream of AppointmentUpdate events
 * for a user id.
 */
package com.elravia.telemed.components.appointment_crud.domain.repository

import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdate
import com.elravia.telemed.components.appointments.domain.model.Appointment
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCrudRepository {
    fun getAppointment(appointmentId: String): Single<Appointment>
    fun loadAppointment(appointmentId: String): Single<Appointment>
    fun saveAppointment(appointment: Appointment): Completable
    fun listenAppointment(userId: String): Flowable<AppointmentUpdate>
}
