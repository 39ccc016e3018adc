/*
 * Holds an appointment's close time and integer status; readPermissionGranted defaults to true
 * unless the caller passes false.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

data class DetailSubjectAppointmentStatusModel(
        val closeTime: Long,
        val status: Int,
        override var readPermissionGranted: Boolean = true
) : BaseSubjectModel(readPermissionGranted)
