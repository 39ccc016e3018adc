/*
 * Declares the two streams of appointment estimated-time lists that a repository must expose: one
 * fed by a web socket, and one local.
 */
package com.elravia.telemed.components.appointment_estimated_time.domain.repository

import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime

import io.reactivex.Flowable

interface IAppointmentEstimatedTimeRepository {

    fun flowAppointmentsEstimatedTimeWebSocket(): Flowable<List<AppointmentEstimatedTime>>
    fun flowAppointmentsEstimatedTimeLocal(): Flowable<List<AppointmentEstimatedTime>>
}
