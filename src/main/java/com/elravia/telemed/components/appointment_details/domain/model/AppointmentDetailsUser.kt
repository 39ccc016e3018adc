/*
 * Pairs a user's string identifier with that user's profile.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsUser(
    val userId: String,
    val profile: AppointmentDetailsUserProfile
)
