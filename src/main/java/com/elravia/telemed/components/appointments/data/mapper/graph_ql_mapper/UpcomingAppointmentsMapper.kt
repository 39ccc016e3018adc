/*
 * Converts the upcoming-appointments query result into AppointmentApiModel items, one per returned
 * appointment and in the query's order.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetUpcomingAppointmentsQuery
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class UpcomingAppointmentsMapper @Inject constructor() :
    Function<GetUpcomingAppointmentsQuery.Data, List<AppointmentApiModel>> {

    override fun apply(data: GetUpcomingAppointmentsQuery.Data): List<AppointmentApiModel> {
        return data.upcomingAppointments().map {
            // A new AppointmentShortFileMapper is built for each item, and it always gets the
            // "UNENFORCED" label, just as in the unenforced mapper.
            AppointmentShortFileMapper("UNENFORCED").apply(it.fragments().appointmentShortFileFragment())
        }
    }
}
