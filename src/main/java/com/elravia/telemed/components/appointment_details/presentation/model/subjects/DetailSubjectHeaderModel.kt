/*
 * Describes one person in a subject header: their role, name parts, title, avatar URL, optional
 * gender and availability status, and flags for the waiting room, avatar and name.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

/**
 * Because readPermissionGranted has a default but userAvailabilityStatus and showInWaitingRoom do
 * not, callers who skip it must pass the later arguments by name.
 */
data class DetailSubjectHeaderModel(
        val userType: AppointmentUserType,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val title: String,
        val avatarUrl: String,
        val gender: String?,
        override var readPermissionGranted: Boolean = true,
        val userAvailabilityStatus: Int?,
        val showInWaitingRoom: Boolean,
        val showAvatar: Boolean = true,
        val showName: Boolean = true
) : BaseSubjectModel(readPermissionGranted)
