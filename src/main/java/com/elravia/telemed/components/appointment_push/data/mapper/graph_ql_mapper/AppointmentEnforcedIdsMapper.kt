/*
 * Maps an enforced ongoing appointments GraphQL response to id and version models plus a count,
 * for use as an RxJava map Function. It follows the same steps as the archived, patient and
 * unenforced mappers.
 */
package com.elravia.telemed.components.appointment_push.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetAppointmentEnforcedIdListQuery
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel

import io.reactivex.functions.Function

class AppointmentEnforcedIdsMapper :
    Function<GetAppointmentEnforcedIdListQuery.Data, Pair<List<SortedAppointmentIdApiModel>, Int>> {

    override fun apply(data: GetAppointmentEnforcedIdListQuery.Data): Pair<List<SortedAppointmentIdApiModel>, Int> {
        // The count comes from totalCount and not from the list size, so the two can differ. For
        // example, three edges with totalCount 20 gives (3 items, 20), and a null totalCount gives
        // 0.
        val appointmentIds =
            (data.enforcedOngoingAppointments().edges()?.map {
                // Throws if any edge lacks an appointment. A null version is stored as 0L.
                SortedAppointmentIdApiModel(
                    it.appointment()!!.appointmentId(),
                    it.appointment()!!.version()?.toLong() ?: 0L
                )
            } ?: mutableListOf()) to (data.enforcedOngoingAppointments().totalCount() ?: 0)

        return appointmentIds
    }
}
