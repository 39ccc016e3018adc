/*
 * A plain value holder for a user's profile in appointment details; names and gender are required,
 * everything else may be null.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentDetailsUserProfileModel(
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val dateOfBirth: String?,
    val title: String?,
    val gender: String,
    val policyId: String?,
    val phoneNumber: String?,
    val email: String?,
    val avatar: String?
)
