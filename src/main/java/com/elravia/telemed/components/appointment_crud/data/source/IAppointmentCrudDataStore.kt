/*
 * Shared contract for the local and remote appointment stores: loadAppointment and
 * listenAppointments reach the network, and getAppointment and saveAppointment read and write a
 * stored copy. The two implementations each support one pair and throw for the other.
 */
package com.elravia.telemed.components.appointment_crud.data.source

import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCrudDataStore {
    fun loadAppointment(appointmentId: String): Single<AppointmentApiModel>

    fun getAppointment(appointmentId: String): Single<AppointmentApiModel>
    fun saveAppointment(appointment: AppointmentApiModel): Completable

    fun listenAppointments(userId: String): Flowable<AppointmentUpdateApiModel>
}
