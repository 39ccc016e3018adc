/*
 * Domain contract for reading an appointment's closing data, once as a Single or as a Flowable
 * stream, and for closing or canceling it.
 */
package com.elravia.telemed.components.appointment_close.domain.repository

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentCloseReason
import com.elravia.telemed.components.appointment_close.domain.model.AppointmentClosingData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCloseRepository {
    fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingData>
    fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingData>
    /**
     * The source-only annotation does not stop other Int values being passed as reason.
     */
    fun closeAppointment(
        appointmentId: String,
        @AppointmentCloseReason reason: Int
    ): Completable

    fun cancelAppointment(appointmentId: String): Completable
}
