/*
 * Reactive contract for storing one appointment API model and fetching it back by id, with saving
 * reported as Completable and reading as Single.
 */
package com.elravia.telemed.components.appointment_crud.data.cache

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import io.reactivex.Completable
import io.reactivex.Single

interface IAppointmentCrudCache {
    fun saveAppointment(appointment: AppointmentApiModel): Completable

    fun getAppointment(appointmentId: String): Single<AppointmentApiModel>
}
