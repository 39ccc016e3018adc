/*
 * Declares the reactive contract for appointment fetching: streams for the currently fetched
 * appointment and for time-outs, single-result fetch calls that yield a String, and completables
 * keyed by appointment id.
 */
package com.elravia.telemed.components.appointment_fetching.domain.repository

import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentFetchingRepository {

    /**
     * Emits an Optional because RxJava 2 streams cannot carry null, so having no appointment is
     * sent as an empty Optional item instead.
     */
    fun flowFetchingAppointment(): Flowable<Optional<Appointment>>

    fun flowAppointmentFetchingTimedOut(appointmentId: String): Flowable<String>

    fun fetchEnforcedAppointment(): Single<String>

    fun fetchUnenforcedAppointment(appointmentId: String): Single<String>

    fun keepFetchingAppointment(appointmentId: String): Completable

    fun unfetchAppointment(appointmentId: String): Completable
}
