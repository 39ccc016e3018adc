/*
 * Converts the data of one current-appointment-in-group subscription event into a
 * CurrentAppointmentInGroupUpdateApiModel by copying its group ID, user ID and current appointment
 * ID. Only the forward direction works: reverse always throws IllegalStateException.
 */
package com.elravia.telemed.components.appointment_group.data.mapper

import com.elravia.telemed.apollo.AppointmentGroupCurrentAppointmentUpdateSubscription
import com.elravia.telemed.components.appointment_group.data.model.CurrentAppointmentInGroupUpdateApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupCurrentAppointmentUpdateMapper @Inject constructor() : BaseMapper<AppointmentGroupCurrentAppointmentUpdateSubscription.Data, CurrentAppointmentInGroupUpdateApiModel>() {

    override fun map(from: AppointmentGroupCurrentAppointmentUpdateSubscription.Data): CurrentAppointmentInGroupUpdateApiModel {
        // The nested update accessor is read once for each of the three fields.
        return CurrentAppointmentInGroupUpdateApiModel(
                groupId = from.appointmentGroupCurrentAppointmentUpdate().groupId(),
                userId = from.appointmentGroupCurrentAppointmentUpdate().userId(),
                currentAppointmentId = from.appointmentGroupCurrentAppointmentUpdate().currentAppointmentId())
    }

    override fun reverse(to: CurrentAppointmentInGroupUpdateApiModel): Nothing {
        throw IllegalStateException("unused")
    }
}
