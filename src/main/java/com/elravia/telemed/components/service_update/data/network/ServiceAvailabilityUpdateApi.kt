/*
 * Talks to the GraphQL backend for service availability through Apollo operations built by the
 * injected factory. Reading opens a subscription keyed by user id and turns each payload into a
 * model list with the injected mapper. Writing turns each model into an input object and sends one
 * mutation for the whole list. On success it returns the caller's own list, not data from the
 * server. Writes go through the inherited sendRequest, while the subscription is returned
 * directly.
 */
package com.elravia.telemed.components.service_update.data.network

import com.elravia.telemed.apollo.ServiceAvailabilityUpdateSubscription
import com.elravia.telemed.apollo.SetServiceAvailabilityMutation
import com.elravia.telemed.apollo.type.Availability
import com.elravia.telemed.apollo.type.ServiceAvailabilityInput
import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper.ServiceAvailabilityUpdateMapper
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class ServiceAvailabilityUpdateApi @Inject constructor(networkProvider: NetworkProvider,
                                                       private val operationFactory: ApolloOperationFactory,
                                                       private val serviceAvailabilityUpdateMapper: ServiceAvailabilityUpdateMapper)
    : BaseApi(networkProvider), IServiceAvailabilityUpdateApi {

    override fun flowServiceAvailabilityByUserId(userId: String): Flowable<List<ServiceAvailabilityUpdateApiModel>> {
        // The mapper is passed as the map function itself, so it must take one subscription
        // payload and return the list of models.
        return operationFactory.createSubscription(ServiceAvailabilityUpdateSubscription.builder().id(userId).build()).map(serviceAvailabilityUpdateMapper)
    }

    // The model's availability value is the ordinal of the GraphQL Availability enum
    override fun setServicesAvailability(data: List<ServiceAvailabilityUpdateApiModel>): Single<List<ServiceAvailabilityUpdateApiModel>> {
        // An availability value outside the enum's range throws IndexOutOfBoundsException while
        // the inputs are being built. A false success flag makes error() throw
        // IllegalStateException, which fails the Single. For example, two models in gives two
        // inputs in one mutation and the same two models out.
        return sendRequest(operationFactory.createMutation(SetServiceAvailabilityMutation.builder().serviceAvailabilityInput(data.map { ServiceAvailabilityInput.builder().availability(Availability.values()[it.availability]).serviceId(it.serviceId).build() }).build())
                .map { if (it.switchServiceAvailability().success()) data else error("Error while switching service availability") })
    }
}
