/*
 * Declares how cached closing data is read: once as a Single, or as a Flowable that emits again
 * when the underlying data changes.
 */
package com.elravia.telemed.components.appointment_close.data.cache

import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCloseCache {

    fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingDataApiModel>

    fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingDataApiModel>
}
