/*
 * Presentation copy of a domain Contract, filled by ContractModelMapper.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.model

data class ContractModel(
    val contractId: Int,
    val serviceId: Int,
    val serviceName: String,
    val conversationTypes: List<Int>
)
