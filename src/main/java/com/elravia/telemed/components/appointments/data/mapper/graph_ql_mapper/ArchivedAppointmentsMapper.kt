/*
 * Maps an archived-appointments query result to a list of models, each built from its short file
 * fragment with the list type ARCHIVE.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetArchivedAppointmentsQuery
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.functions.Function

class ArchivedAppointmentsMapper : Function<GetArchivedAppointmentsQuery.Data,List<AppointmentApiModel>>{
    override fun apply(data: GetArchivedAppointmentsQuery.Data): List<AppointmentApiModel> {
        // Null edges give an empty list; an edge lacking the appointment or fragment throws at the
        // !! below.
        return data.archivedAppointments().edges()?.map {
            AppointmentShortFileMapper("ARCHIVE").apply(it.appointment()?.fragments()?.appointmentShortFileFragment()!!)
        }?: emptyList()
    }

}
