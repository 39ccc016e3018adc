/*
 * Reduces a patient appointments GraphQL response to a pair of id and version models and a
 * totalCount, as an RxJava Function applied to the query result. Null lists and counts fall back
 * to empty and 0.
 */
package com.elravia.telemed.components.appointment_push.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.GetPatientAppointmentIdListQuery
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel

import io.reactivex.functions.Function

class AppointmentPatientIdsMapper :
    Function<GetPatientAppointmentIdListQuery.Data, Pair<List<SortedAppointmentIdApiModel>, Int>> {

    override fun apply(data: GetPatientAppointmentIdListQuery.Data): Pair<List<SortedAppointmentIdApiModel>, Int> {
        // The list size and the count are independent values. For example, edges of size 2 with
        // totalCount null gives (2 items, 0).
        val appointmentIds =
            (data.patientAppointments().edges()?.map {
                // The !! means an edge without an appointment throws NullPointerException. The
                // version is widened to Long, and null becomes 0L.
                SortedAppointmentIdApiModel(
                    it.appointment()!!.appointmentId(),
                    it.appointment()!!.version()?.toLong() ?: 0L
                )
            } ?: mutableListOf()) to (data.patientAppointments().totalCount() ?: 0)

        return appointmentIds
    }
}
