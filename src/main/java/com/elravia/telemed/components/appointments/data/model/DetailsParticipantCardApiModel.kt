/*
 * Holds one participant's card data as immutable fields; phone, middle name, title, birth date,
 * avatar and policyId may be null.
 */
package com.elravia.telemed.components.appointments.data.model

data class DetailsParticipantCardApiModel(
    val userId: String,
    val userType: Int,
    val participantType: Int,
    val phoneNumber: String?,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val title: String?,
    val birthDate: String?,
    val email: String,
    val gender: String,
    val avatar: String?,
    val policyId: String?
)
