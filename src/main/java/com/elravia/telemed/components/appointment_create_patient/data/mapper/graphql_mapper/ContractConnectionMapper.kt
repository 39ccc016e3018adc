/*
 * Turns the contracts query result into a list of contract models, one per edge, by passing each
 * edge's contract to ContractMapper.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetContractsWhereActionIsAllowedQuery
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractConnectionApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class ContractConnectionMapper @Inject constructor() : Function<GetContractsWhereActionIsAllowedQuery.Data, ContractConnectionApiModel> {
    override fun apply(data: GetContractsWhereActionIsAllowedQuery.Data): ContractConnectionApiModel {
        // A null edge list, or a null contract on any edge, throws instead of being skipped; edge
        // order is kept.
        return ContractConnectionApiModel(edges = data.contractsWhereActionIsAllowed().edges()!!.map { ContractMapper().apply(it.contract()!!) })
    }
}
