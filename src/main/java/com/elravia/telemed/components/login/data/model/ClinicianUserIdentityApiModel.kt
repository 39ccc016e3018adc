/*
 * Holds a clinician's identity and profile fields as non-null values; being a data class gives it
 * value equality and copy.
 */
package com.elravia.telemed.components.login.data.model

data class ClinicianUserIdentityApiModel(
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
