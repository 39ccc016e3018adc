/*
 * Turns one upcoming-appointments subscription payload into an AppointmentApiModel. It takes the
 * appointment nested in the update, gets its short-file fragment, and maps that fragment with a
 * new AppointmentShortFileMapper built on every call.
 */
package com.elravia.telemed.components.appointment_upcoming.data.network.mapper

import com.elravia.telemed.apollo.UpcomingAppointmentsUpdateSubscription
import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.AppointmentShortFileMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.functions.Function

import javax.inject.Inject

class UpcomingAppointmentsUpdateMapper @Inject constructor() : Function<UpcomingAppointmentsUpdateSubscription.Data, AppointmentApiModel> {

    override fun apply(data: UpcomingAppointmentsUpdateSubscription.Data): AppointmentApiModel {
        // Each accessor in the chain returns the next nested level, ending at the fragment-typed
        // view that AppointmentShortFileMapper accepts.
        val fragment: AppointmentShortFileFragment = data.upcomingAppointmentsUpdate().appointment().fragments()
                .appointmentShortFileFragment()
        return AppointmentShortFileMapper(
                "UNENFORCED").apply(fragment)
    }
}
