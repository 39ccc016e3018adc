/*
 * The contract for the local estimated-time cache: one write, plus streams of appointment ids and
 * of stored estimated times.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache

import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import io.reactivex.Completable
import io.reactivex.Flowable

interface IAppointmentEstimatedTimeCache {
    /**
     * Returns a Completable, so nothing is written until a caller subscribes or blocks on it.
     */
    fun updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels: List<AppointmentEstimatedTimeApiModel>): Completable
    fun flowAppointmentsIds(): Flowable<List<String>>
    fun flowAppointmentsEstimatedTime(): Flowable<List<AppointmentEstimatedTimeApiModel>>
}
