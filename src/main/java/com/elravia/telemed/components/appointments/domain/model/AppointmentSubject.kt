/*
 * Describes an appointment subject, pointing to a nullable user and a nullable external user, with
 * a description.
 */
package com.elravia.telemed.components.appointments.domain.model

data class AppointmentSubject(
    val subjectId: Int,
    val user: User?,
    val externalUser: ExternalUser?,
    val description: String
)
