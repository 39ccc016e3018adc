/*
 * Sends service availability to the server as a single GraphQL mutation built with Apollo's
 * generated builders.
 */
package com.elravia.telemed.components.service_settings.data.network

import com.elravia.telemed.apollo.SetServiceAvailabilityMutation
import com.elravia.telemed.apollo.type.Availability
import com.elravia.telemed.apollo.type.ServiceAvailabilityInput
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Completable
import javax.inject.Inject

class ServiceSettingsApi @Inject constructor(networkProvider: NetworkProvider, private val operationFactory: ApolloOperationFactory) : BaseApi(networkProvider), IServiceSettingsApi
{
    override fun setServicesAvailability(data: List<ServiceFilterApiModel>): Completable {
        // ignoreElement discards the response payload, so callers see only success or the
        // request's error.
        return sendRequest(operationFactory.createMutation(
                SetServiceAvailabilityMutation.builder()
                        .serviceAvailabilityInput(data.map {
                            // Each filter becomes one input; for example isActive true with
                            // serviceId 7 yields AVAILABLE for service 7, and an empty list sends
                            // an empty input list.
                            return@map ServiceAvailabilityInput.builder()
                                    .availability(if (it.isActive) Availability.AVAILABLE else Availability.UNAVAILABLE)
                                    .serviceId(it.serviceId)
                            .build()
                        }).build()
        )).ignoreElement()
    }
}
