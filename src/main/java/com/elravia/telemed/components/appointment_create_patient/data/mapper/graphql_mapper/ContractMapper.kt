/*
 * Flattens one queried contract and its service into a ContractApiModel. Missing ids become 0 and
 * a missing service name becomes an empty string.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetContractsWhereActionIsAllowedQuery
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class ContractMapper @Inject constructor() : Function<GetContractsWhereActionIsAllowedQuery.Contract, ContractApiModel> {
    override fun apply(data: GetContractsWhereActionIsAllowedQuery.Contract): ContractApiModel {
        // getConversationType turns each conversation type into a code (VIDEO to 0, AUDIO_EXTERNAL
        // to 1), and any other type throws. A null list gives an empty one.
        return ContractApiModel(contractId = data.contractId() ?: 0,
                                serviceId = data.service().serviceId() ?: 0,
                                serviceName = data.service().name() ?: "",
                                conversationTypes = data.service().conversationTypes()?.map { it.getConversationType() } ?: emptyList())
    }
}
