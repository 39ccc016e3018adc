/*
 * Input for creating an appointment: the chosen contract id plus its allowed conversation types.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.model

data class CreateAppointmentInput(
    val contractId: Int,
    val allowedConversationTypes: List<Int>
)
