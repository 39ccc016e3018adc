/*
 * Holds an appointment's id, numeric status, version and the kind of status update as one
 * immutable value.
 */
package com.elravia.telemed.components.appointment_crud.presentation.model

import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdateStatusEnum

data class AppointmentUpdateModel(
    val appointmentId: String,
    val status: Int,
    val version: Long,
    val statusUpdate: AppointmentUpdateStatusEnum
)
