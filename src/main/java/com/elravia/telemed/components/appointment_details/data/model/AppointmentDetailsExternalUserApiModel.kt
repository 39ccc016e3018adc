/*
 * Holds an external user's id, name and gender as non-null strings.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsExternalUserApiModel(
        val id: String,
        val name: String,
        val gender: String
)
