/*
 * Declares the data-layer contract for the appointment being fetched: a stream of its current
 * value, writes that replace or keep it, release by id, a per-id time-out stream, and two one-shot
 * fetches, one with no id and one with an id.
 */
package com.elravia.telemed.components.appointment_fetching.data.source

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentFetchingDataStore {

    /**
     * The value is wrapped in Optional because RxJava 2 streams cannot emit null.
     */
    fun flowFetchingAppointment(): Flowable<Optional<AppointmentApiModel?>>

    fun updateFetchingAppointment(appointment: AppointmentApiModel): Completable

    fun keepFetchingAppointment(appointmentId: String): Completable
    fun unfetchAppointment(appointmentId: String): Single<AppointmentApiModel>
    fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String>
    fun fetchEnforcedAppointment(): Single<AppointmentApiModel>

    fun fetchUnenforcedAppointment(appointmentId: String): Single<AppointmentApiModel>

}
