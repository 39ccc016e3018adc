/*
 * Pairs a user identifier string with that user's profile model; neither may be null.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsUserApiModel(
        val userId: String,
        val profileApiModel: AppointmentDetailsUserProfileApiModel
)
