/*
 * Holds one appointment update from the subscription stream: the appointment id, a numeric status,
 * a version and the kind of update.
 */
package com.elravia.telemed.components.appointment_crud.data.model

import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdateStatusEnum

data class AppointmentUpdateApiModel (
        val appointmentId: String,
        val status: Int,
        val version: Long,
        val statusUpdate: AppointmentUpdateStatusEnum
)
