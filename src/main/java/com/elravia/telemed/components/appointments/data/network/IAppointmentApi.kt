/*
 * Declares the contract for loading one page of appointments, chosen by list type and filter
 * settings, and delivered as a single emitted list.
 */
package com.elravia.telemed.components.appointments.data.network

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import io.reactivex.Single

interface IAppointmentApi {

    fun getAppointments(
        nextPageCount: Int,
        appointmentCount: Int,
        fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
        listType: String
    ): Single<List<AppointmentApiModel>>
}
