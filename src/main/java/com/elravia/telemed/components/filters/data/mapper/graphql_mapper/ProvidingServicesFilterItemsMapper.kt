/*
 * Builds service filter items from the providing services list. Each item is marked active when
 * the current session's serviceIds contain it. Input bundles the query data, the list type string
 * copied into every item, and the session status data.
 */
package com.elravia.telemed.components.filters.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetProvidingServicesListQuery
import com.elravia.telemed.apollo.GetSessionStatusQuery
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel

import javax.inject.Inject

class ProvidingServicesFilterItemsMapper @Inject constructor() :
    io.reactivex.functions.Function<ProvidingServicesFilterItemsMapper.Input, List<ServiceFilterApiModel>> {

    override fun apply(input: Input): List<ServiceFilterApiModel> {
        // A null list gives an empty list. Any null in the session chain makes the == true check
        // false, so no service is active without a session. A missing serviceId is stored as 0 but
        // looked up as null.
        return input.data.providingServices()?.map { service ->
            ServiceFilterApiModel(
                service.serviceId() ?: 0,
                input.type,
                false,
                input.session.session()?.fragments()?.sessionFragment()?.serviceIds()?.contains(service.serviceId()) == true
            )
        } ?: listOf()
    }

    data class Input(
        val data: GetProvidingServicesListQuery.Data,
        val type: String,
        val session: GetSessionStatusQuery.Data
    )
}
