/*
 * Holds one appointment change event: its ID, status, version and kind of change.
 */
package com.elravia.telemed.components.appointment_crud.domain.model

data class AppointmentUpdate(val appointmentId: String, val status: Int, val version: Long, val statusUpdate: AppointmentUpdateStatusEnum)
