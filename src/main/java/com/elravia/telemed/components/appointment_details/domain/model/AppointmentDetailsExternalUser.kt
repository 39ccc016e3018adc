/*
 * Holds an external user's id, name and gender, all as strings.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsExternalUser(
    val id: String,
    val name: String,
    val gender: String
)
