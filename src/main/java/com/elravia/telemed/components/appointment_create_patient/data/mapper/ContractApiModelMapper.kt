/*
 * Builds a domain contract from an API contract field by field. Only this direction is supported.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper

import com.elravia.telemed.components.appointment_create_patient.data.model.ContractApiModel
import com.elravia.telemed.components.appointment_create_patient.domain.model.Contract
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ContractApiModelMapper @Inject constructor() :
    BaseMapper<ContractApiModel, Contract>() {

    override fun map(from: ContractApiModel): Contract {
        // The values are passed positionally, so the order must match the Contract constructor.
        return Contract(from.contractId, from.serviceId, from.serviceName, from.conversationTypes)
    }

    /**
     * The return type is Nothing, so any call compiles but always throws instead of returning.
     */
    override fun reverse(to: Contract): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}
