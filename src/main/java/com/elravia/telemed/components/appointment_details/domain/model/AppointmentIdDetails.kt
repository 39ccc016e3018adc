/*
 * Pairs an external identifier with a flag for whether read permission was granted.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentIdDetails(
        val externalId: String,
        val readPermissionGranted: Boolean
)
