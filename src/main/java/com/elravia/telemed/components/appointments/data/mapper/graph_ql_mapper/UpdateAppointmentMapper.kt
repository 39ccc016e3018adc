/*
 * Takes the appointment fragment from an update-appointment mutation result and converts it with
 * an AppointmentFragmentMapper built from the injected userType.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.UpdateAppointmentMutation
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class UpdateAppointmentMapper @Inject constructor(val userType: Int) :
    Function<UpdateAppointmentMutation.Data, AppointmentApiModel> {

    override fun apply(data: UpdateAppointmentMutation.Data): AppointmentApiModel {
        // If any link in this chain is null (the updated appointment, its fragments or the
        // fragment itself), the call throws instead of returning a model.
        return data.updateAppointment()?.fragments()?.appointmentFragment()?.let {
            AppointmentFragmentMapper(userType).apply(it)
        } ?: throw Exception("Update appointment mutation returned invalid appointment data")
    }

}
