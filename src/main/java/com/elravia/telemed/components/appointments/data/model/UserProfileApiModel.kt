/*
 * Carries a user's contact, identity and consent details; first and last name, email and gender
 * are required, while phones, birth date, avatar, policy, address and description may be null.
 */
package com.elravia.telemed.components.appointments.data.model

data class UserProfileApiModel(
    val phoneNumber: String?,
    val additionalPhoneNumber: String?,
    val sipPhoneNumber: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val title: String?,
    val dateOfBirth: String?,
    val email: String,
    val gender: String,
    val avatar: String?,
    val isVerified: Boolean,
    val isTosAccepted: Boolean,
    val isIdEligible: Boolean,
    val policyId: String?,
    val address: String?,
    val description: String?
)
