/*
 * Converts the enforced ongoing appointments query result into a list of AppointmentApiModel. Each
 * edge's short-file fragment goes to an AppointmentShortFileMapper tagged "ENFORCED". If the edges
 * list is null, the result is an empty list.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetEnforcedOngoingAppointmentsQuery
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.functions.Function

class EnforcedAppointmentsMapper :
    Function<GetEnforcedOngoingAppointmentsQuery.Data, List<AppointmentApiModel>> {
    override fun apply(data: GetEnforcedOngoingAppointmentsQuery.Data): List<AppointmentApiModel> {
        val appointmentApiModelList = data.enforcedOngoingAppointments().edges()?.map {
            // A new mapper is built for every edge, each with the same "ENFORCED" argument.
            val appointmentShortFileFragmentMapper = AppointmentShortFileMapper("ENFORCED")
            appointmentShortFileFragmentMapper.apply(it.appointment()?.fragments()?.appointmentShortFileFragment()!!)
        }
        return appointmentApiModelList ?: emptyList()
    }

}
