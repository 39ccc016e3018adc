/*
 * Holds one ContractModel per contract, filled by ContractConnectionModelMapper.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.model

data class ContractConnectionModel(
    val edges: List<ContractModel>
)
