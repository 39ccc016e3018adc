/*
 * Converts a patient-appointments query result into a list of AppointmentApiModel by passing each
 * edge's appointment short-file fragment through a new AppointmentShortFileMapper. A null edge
 * list gives an empty list.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetPatientAppointmentsQuery
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.functions.Function

class PatientAppointmentsMapper : Function<GetPatientAppointmentsQuery.Data, List<out AppointmentApiModel>> {
    override fun apply(data: GetPatientAppointmentsQuery.Data): List<AppointmentApiModel> {
        return data.patientAppointments().edges()
            ?.map { it.appointment() }
            ?.map { AppointmentShortFileMapper("UNENFORCED").apply(it?.fragments()?.appointmentShortFileFragment()!!)
        } ?: emptyList()
    }
}
