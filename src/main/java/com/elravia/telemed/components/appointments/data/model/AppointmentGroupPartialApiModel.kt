/*
 * Summarises one grouped appointment by its subject, status, version and groupPosition, and
 * repeats its groupId.
 */
package com.elravia.telemed.components.appointments.data.model

data class AppointmentGroupPartialApiModel(
    val appointmentId: String,
    val subject: AppointmentSubjectApiModel,
    val status: Int,
    val version: Long,
    val groupPosition: Int,
    val groupId: String
)
