/*
 * Turns the create-summary mutation reply into a SummaryApiModel by passing its summary fragment
 * to the shared map function.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.apollo.CreateSummaryMutation
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.map
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel

import io.reactivex.functions.Function

class CreateSummaryMutationMapper : Function<CreateSummaryMutation.Data, SummaryApiModel> {

    override fun apply(data: CreateSummaryMutation.Data): SummaryApiModel {
        // The ?. chain hands map a null fragment when createSummary() or fragments() is null.
        return map(data.createSummary()?.fragments()?.summaryFragment())
    }
}
