/*
 * Groups appointments together, naming the current appointment and listing each member's partial
 * entry.
 */
package com.elravia.telemed.components.appointments.data.model

data class AppointmentGroupApiModel(
    val groupId: String,
    val currentAppointmentId: String,
    val appointmentGroupPartials: List<AppointmentGroupPartialApiModel>
)
