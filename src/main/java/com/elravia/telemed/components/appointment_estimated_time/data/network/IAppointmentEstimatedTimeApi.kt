/*
 * Declares the network contract for appointment estimated times: a single fetch and a continuing
 * stream, both keyed by a list of appointment ids.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.network

import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentEstimatedTimeApi {

    fun getAppointmentsEstimatedTime(appointmentsIds: List<String>): Single<List<AppointmentEstimatedTimeApiModel>>

    fun flowAppointmentsEstimatedTime(appointmentsIds: List<String>): Flowable<List<AppointmentEstimatedTimeApiModel>>

}
