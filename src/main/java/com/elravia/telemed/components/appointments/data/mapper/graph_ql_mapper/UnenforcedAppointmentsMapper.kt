/*
 * Turns the unenforced-appointments query result into a list of AppointmentApiModel by passing
 * each edge's short-file fragment through an AppointmentShortFileMapper built with the
 * "UNENFORCED" label.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetUnenforcedAppointmentsQuery
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import io.reactivex.functions.Function

class UnenforcedAppointmentsMapper :
    Function<GetUnenforcedAppointmentsQuery.Data, List<AppointmentApiModel>> {

    override fun apply(data: GetUnenforcedAppointmentsQuery.Data): List<AppointmentApiModel> {
        // A null edges list gives an empty list, not an error.
        return data.unenforcedAppointments().edges()?.map {
            AppointmentShortFileMapper(
                "UNENFORCED"
            ).apply(it.appointment()?.fragments()?.appointmentShortFileFragment()!!)
        } ?: emptyList()
    }
}
