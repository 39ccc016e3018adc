/*
 * Carries profile fields for a user update; each of the twelve strings defaults to null, so
 * callers name only the fields they supply, and named arguments keep them apart.
 */
package com.elravia.telemed.components.user_update.domain.model

data class UpdatedUserFields(
        val phoneNumber: String? = null,
        val additionalPhoneNumber: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val middleName: String? = null,
        val title: String? = null,
        val dateOfBirth: String? = null,
        val email: String? = null,
        val gender: String? = null,
        val avatar: String? = null,
        val address: String? = null,
        val description: String? = null
)
