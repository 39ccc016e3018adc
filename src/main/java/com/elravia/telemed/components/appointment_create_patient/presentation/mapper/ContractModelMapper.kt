/*
 * Copies a domain Contract field by field into the presentation ContractModel.
 * ContractConnectionModelMapper calls it once for each contract, and it does not convert back.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.mapper

import com.elravia.telemed.components.appointment_create_patient.domain.model.Contract
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ContractModelMapper @Inject constructor() : BaseMapper<Contract, ContractModel>() {

    override fun map(from: Contract): ContractModel =
        ContractModel(
            contractId = from.contractId,
            serviceId = from.serviceId,
            serviceName = from.serviceName,
            conversationTypes = from.conversationTypes
        )

    /**
     * The return type is Nothing, so every call throws an IllegalStateException. Callers therefore
     * cannot rebuild a Contract from a ContractModel through this mapper.
     */
    override fun reverse(to: ContractModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}
