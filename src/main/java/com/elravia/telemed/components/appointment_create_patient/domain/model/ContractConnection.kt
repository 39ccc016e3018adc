/*
 * Holds the list of contracts that GetContractsUseCase returns from the repository.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.model

data class ContractConnection(
    val contracts: List<Contract>
)
