/*
 * Contract for the network side of appointment fetching. The Singles resolve to a mapped
 * appointment, the Flowable emits ids of timed-out appointments, and the Completable reports
 * whether fetching may continue.
 */
package com.elravia.telemed.components.appointment_fetching.data.network

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentFetchingApi {

    fun fetchUnenforcedAppointment(appointmentId: String): Single<AppointmentApiModel>
    fun fetchEnforcedAppointment(): Single<AppointmentApiModel>
    fun unfetchAppointment(appointmentId: String): Single<AppointmentApiModel>
    /**
     * May emit many times. Each value is the id of an appointment whose fetching timed out.
     */
    fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String>
    fun keepFetchingAppointment(appointmentId: String): Completable
    fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel>
}
