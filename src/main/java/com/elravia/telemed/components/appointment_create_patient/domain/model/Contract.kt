/*
 * Describes one contract, its service, and its allowed conversation types as integer codes.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.model

data class Contract(
    val contractId: Int,
    val serviceId: Int,
    val serviceName: String,
    val conversationTypes: List<Int>
)
