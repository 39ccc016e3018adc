/*
 * Carries the group id, user id and current appointment id, all as strings.
 */
package com.elravia.telemed.components.appointments.domain.model

data class CurrentAppointmentInGroupUpdate(
        val groupId: String,
        val userId: String,
        val currentAppointmentId: String
)
