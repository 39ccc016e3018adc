/*
 * Turns a domain ContractConnection into a ContractConnectionModel by passing each contract
 * through the injected ContractModelMapper. It produces one edge per contract, in the same order.
 * Converting back is not offered.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.mapper

import com.elravia.telemed.components.appointment_create_patient.domain.model.ContractConnection
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractConnectionModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ContractConnectionModelMapper @Inject constructor(
    private val contractModelMapper: ContractModelMapper
) : BaseMapper<ContractConnection, ContractConnectionModel>() {

    override fun map(from: ContractConnection): ContractConnectionModel =
        ContractConnectionModel(edges = from.contracts.map { contractModelMapper.map(it) })

    /**
     * Declared to return Nothing, so every call ends in an IllegalStateException and code after a
     * call is unreachable.
     */
    override fun reverse(to: ContractConnectionModel): Nothing {
        throw IllegalStateException("unsupported operation")
    }
}
