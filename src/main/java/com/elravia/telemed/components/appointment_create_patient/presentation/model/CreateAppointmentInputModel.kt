/*
 * Appointment creation input, converted to domain by UnscheduledAppointmentInputModelMapper.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.model

data class CreateAppointmentInputModel(
    val contractId: Int,
    val allowedConversationTypes: List<Int>
)
