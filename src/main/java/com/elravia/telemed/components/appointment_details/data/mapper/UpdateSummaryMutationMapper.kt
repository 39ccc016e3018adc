/*
 * Turns the update-summary mutation reply into a SummaryApiModel through the shared map function.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.apollo.UpdateSummaryMutation
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.map
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel

import io.reactivex.functions.Function

class UpdateSummaryMutationMapper : Function<UpdateSummaryMutation.Data, SummaryApiModel> {

    override fun apply(data: UpdateSummaryMutation.Data): SummaryApiModel {
        // If updateSummary() or fragments() is null, map receives null as the fragment.
        return map(data.updateSummary()?.fragments()?.summaryFragment())
    }
}
