/*
 * Immutable snapshot of a clinician's identity and profile; every field is a non-null String
 * except the isVerified flag.
 */
package com.elravia.telemed.components.login.presentation.model

data class ClinicianUserIdentityModel(
    val email: String,
    val isVerified: Boolean,
    val userId: String,
    val phoneNumber: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val gender: String,
    val avatar: String,
    val title: String
)
