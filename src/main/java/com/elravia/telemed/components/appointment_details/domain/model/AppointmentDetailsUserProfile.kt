/*
 * Holds a user's profile as an immutable value: both names, gender and the integer userType are
 * required, while every other field may be null.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsUserProfile(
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
