/*
 * Turns the providing services query result into service filter items, as an RxJava Function
 * usable in a stream's map. No session or list type is consulted.
 */
package com.elravia.telemed.components.filters.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetProvidingServicesQuery
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel

import javax.inject.Inject

class ProvidingServiceMapper @Inject constructor() :
    io.reactivex.functions.Function<GetProvidingServicesQuery.Data, List<ServiceFilterApiModel>> {

    override fun apply(data: GetProvidingServicesQuery.Data): List<ServiceFilterApiModel> {
        // A null list gives an empty list, and a missing serviceId becomes 0. Every item gets the
        // fixed type ENFORCED, false as the third argument and true as the fourth.
        return data.providingServices()?.map { service ->
            ServiceFilterApiModel(
                service.serviceId() ?: 0,
                "ENFORCED",
                false,
                true
            )
        } ?: listOf()
    }
}
