/*
 * Declares the contract both appointment-close stores implement. Cancel and close each return an
 * AppointmentApiModel as a Single. Closing data is read once as a Single or observed as a
 * Flowable.
 */
package com.elravia.telemed.components.appointment_close.data.source

import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentCloseDataStore {
    fun cancelAppointment(appointmentId: String): Single<AppointmentApiModel>

    fun closeAppointment(appointmentId: String,  reason: Int): Single<AppointmentApiModel>

    fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingDataApiModel>

    /**
     * Unlike the Single above, the Flowable may emit more than once for the same id.
     */
    fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingDataApiModel>
}
