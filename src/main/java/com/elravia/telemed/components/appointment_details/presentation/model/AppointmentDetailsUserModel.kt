/*
 * Pairs a string user identifier with that user's profile model.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentDetailsUserModel(
    val userId: String,
    val profile: AppointmentDetailsUserProfileModel
)
