/*
 * Holds one user's profile as an immutable data class; equality and copy use every field.
 */
package com.elravia.telemed.components.appointments.domain.model

data class User(
	val id: String,
	val userType: Int,
	val phoneNumber: String,
	val additionalPhoneNumber: String,
	val sipPhoneNumber: String,
	val firstName: String,
	val lastName: String,
	val middleName: String,
	val title: String,
	val dateOfBirth: String,
	val email: String,
	val gender: String,
	val avatar: String,
	val isVerified: Boolean,
	val isTosAccepted: Boolean,
	val isIdEligible: Boolean,
	val policyId: String?,
	val address: String,
	val description: String
)
