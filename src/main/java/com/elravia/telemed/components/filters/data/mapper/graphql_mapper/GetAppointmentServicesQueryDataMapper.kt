/*
 * Turns the appointment services GraphQL query result into ServiceApiModel objects. As an RxJava
 * Function, it can be handed directly to a stream's map operator.
 */
package com.elravia.telemed.components.filters.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetAppointmentServicesQuery
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.getService
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel

import javax.inject.Inject

class GetAppointmentServicesQueryDataMapper @Inject constructor() :
    io.reactivex.functions.Function<GetAppointmentServicesQuery.Data, List<ServiceApiModel>> {

    override fun apply(data: GetAppointmentServicesQuery.Data): List<ServiceApiModel> {
        // A null service list gives an empty list, never null. Each entry is unwrapped through its
        // service fragment and built by the shared getService helper.
        return data.appointmentServices()?.map { service ->
            getService(service.fragments().serviceFragment())
        } ?: listOf()
    }
}
