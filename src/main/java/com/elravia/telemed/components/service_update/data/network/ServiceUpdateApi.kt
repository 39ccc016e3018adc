/*
 * Opens a GraphQL subscription for configuration changes of the given service ids and turns every
 * payload into a ServiceConfigUpdateApiModel. The service id is copied straight from the payload.
 * The config is read through its serviceConfigFragment and converted by the shared appointments
 * mapper, so the resulting model type matches the one used for appointments.
 */
package com.elravia.telemed.components.service_update.data.network

import com.elravia.telemed.apollo.ServiceConfigUpdateSubscription
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.getServiceConfigApiModel
import com.elravia.telemed.components.service_update.data.model.ServiceConfigUpdateApiModel
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Flowable

import javax.inject.Inject

class ServiceUpdateApi @Inject constructor(private val operationFactory: ApolloOperationFactory)
    : IServiceUpdateApi {
    override fun flowServiceConfigUpdate(serviceIds: List<Int>): Flowable<ServiceConfigUpdateApiModel> {
        val subscription = ServiceConfigUpdateSubscription.builder().ids(serviceIds).build()
        return operationFactory.createSubscription(subscription).map {
            ServiceConfigUpdateApiModel(serviceId = it.serviceConfigUpdate().serviceId(),
                    serviceConfigApiModel = getServiceConfigApiModel(it.serviceConfigUpdate().config().fragments().serviceConfigFragment()))
        }
    }
}
