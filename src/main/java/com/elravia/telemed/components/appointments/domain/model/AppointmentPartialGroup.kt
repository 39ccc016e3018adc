package com.elravia.telemed.components.appointments.domain.model

/**
 * Slim appointment entry within a group, keeping subject, status, version and its position in the
 * group.
 */
data class AppointmentPartialGroup(
        val appointmentId: String,
        val subject: AppointmentSubject,
        val status: Int,
        val version: Long,
        val groupPosition: Int,
        val groupId: String
)
