package com.elravia.telemed.components.appointments.domain.model

/**
 * Ties grouped appointments together, marking the current one and listing partial entries for
 * each.
 */
data class AppointmentGroup(
        val groupId: String,
        val currentAppointmentId: String,
        val appointmentsPartials: List<AppointmentPartialGroup>
)
