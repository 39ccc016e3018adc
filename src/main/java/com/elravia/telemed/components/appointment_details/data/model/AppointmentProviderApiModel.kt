/*
 * Links one appointment identifier to one user identifier, both as non-null strings.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentProviderApiModel(
        val appointmentId: String,
        val userId:String
)
