/*
 * Converts a connection of API contract edges into a domain ContractConnection, supporting only
 * the API-to-domain direction.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper

import com.elravia.telemed.components.appointment_create_patient.data.model.ContractConnectionApiModel
import com.elravia.telemed.components.appointment_create_patient.domain.model.ContractConnection
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ContractConnectionApiModelMapper @Inject constructor(
    private val contractApiModelMapper: ContractApiModelMapper
) : BaseMapper<ContractConnectionApiModel, ContractConnection>() {

    override fun map(from: ContractConnectionApiModel): ContractConnection =
        ContractConnection(from.edges.map { contractApiModelMapper.map(it) })

    /**
     * The reverse direction is unsupported and always throws.
     */
    override fun reverse(to: ContractConnection): Nothing {
        throw IllegalStateException("unsupported operation")
    }
}
