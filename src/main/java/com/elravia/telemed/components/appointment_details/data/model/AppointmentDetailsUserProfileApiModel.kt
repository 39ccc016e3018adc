/*
 * User profile values: first name, last name and gender are non-null, the other text fields may be
 * null, and the user type is an integer.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsUserProfileApiModel(
        val firstName: String,
        val lastName: String,
        val middleName: String?,
        val dateOfBirth: String?,
        val title: String?,
        val gender: String,
        val policyId: String?,
        val phoneNumber: String?,
        val email: String?,
        val avatar: String?,
        val userType: Int
)
