/*
 * Describes a participant's names, contact details, read-permission flag, availability code and
 * waiting-room visibility as one immutable value.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import java.util.Date

/**
 * Avatar URL, names and title are non-null, and gender, id, birth date, contacts and availability
 * may be null.
 */
data class ParticipantDetails(
        val avatarUrl: String,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val title: String,
        val gender: String?,
        val id: String?,
        val birthDate: Date?,
        val phone: String?,
        val email: String?,
        val readPermissionGranted: Boolean,
        val userAvailabilityStatus: Int?,
        val showInWaitingRoom: Boolean)
