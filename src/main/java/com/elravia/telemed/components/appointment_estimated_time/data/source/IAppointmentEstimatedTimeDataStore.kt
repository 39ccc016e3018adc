/*
 * Declares the operations shared by the remote, local and mock stores: a one-shot fetch and a
 * websocket stream keyed by appointment ids, plus a local stream of estimates, a bulk update and a
 * stream of stored ids. The remote and local implementations throw for the operations they do not
 * support.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.source

import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentEstimatedTimeDataStore {

    fun getAppointmentsEstimatedTime(appointmentsIds: List<String>): Single<List<AppointmentEstimatedTimeApiModel>>

    fun flowAppointmentsEstimatedTimeWebSocket(appointmentsIds: List<String>): Flowable<List<AppointmentEstimatedTimeApiModel>>

    fun flowAppointmentsEstimatedTimeLocal(): Flowable<List<AppointmentEstimatedTimeApiModel>>

    fun updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels: List<AppointmentEstimatedTimeApiModel>): Completable

    fun flowLocalAppointmentsIds(): Flowable<List<String>>

}
