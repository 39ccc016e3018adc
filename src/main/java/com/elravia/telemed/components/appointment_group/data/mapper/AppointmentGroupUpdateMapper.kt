/*
 * Converts the data of one appointment-group subscription event into an AppointmentGroupApiModel
 * by taking its appointment-group fragment and passing it to the shared getAppointmentGroup
 * conversion. Calling reverse always throws IllegalStateException.
 */
package com.elravia.telemed.components.appointment_group.data.mapper

import com.elravia.telemed.apollo.AppointmentGroupUpdateSubscription
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.getAppointmentGroup
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupUpdateMapper @Inject constructor() : BaseMapper<AppointmentGroupUpdateSubscription.Data, AppointmentGroupApiModel>() {

    override fun map(from: AppointmentGroupUpdateSubscription.Data): AppointmentGroupApiModel {
        val appointmentGroupFragment = from.appointmentGroupUpdate().fragments().appointmentGroupFragment()

        return appointmentGroupFragment.getAppointmentGroup()
    }

    override fun reverse(to: AppointmentGroupApiModel): Nothing {
        throw IllegalStateException("unused")
    }
}
