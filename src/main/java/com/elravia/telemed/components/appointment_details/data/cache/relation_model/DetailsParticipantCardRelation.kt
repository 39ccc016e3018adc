package com.elravia.telemed.components.appointment_details.data.cache.relation_model

/**
 * id may be null, but userId, names, email, gender and availability reason must always be given.
 */
data class DetailsParticipantCardRelation(
        val id: Int?,
        val userId: String,
        val userType: Int,
        val participantType: Int,
        val userAvailabilityStatus: Int,
        val userAvailabilityReason: String,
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
