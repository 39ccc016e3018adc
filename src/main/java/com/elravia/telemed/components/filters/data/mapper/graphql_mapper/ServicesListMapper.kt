/*
 * Turns the appointment service id list into service filter items, as an RxJava Function for a
 * stream's map. It ignores user type and session.
 */
package com.elravia.telemed.components.filters.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetAppointmentServiceIdListQuery
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel

import javax.inject.Inject

class ServicesListMapper @Inject constructor() :
    io.reactivex.functions.Function<GetAppointmentServiceIdListQuery.Data, List<ServiceFilterApiModel>> {

    override fun apply(data: GetAppointmentServiceIdListQuery.Data): List<ServiceFilterApiModel> {
        // A null list gives an empty list, and a missing serviceId becomes 0. Each item gets type
        // ENFORCED, false as the third argument and true as the fourth.
        return data.appointmentServices()?.map { service ->
            ServiceFilterApiModel(
                service.serviceId() ?: 0,
                "ENFORCED",
                false,
                true
            )
        } ?: listOf()
    }
}
