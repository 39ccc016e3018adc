/*
 * Converts subscription data into availability update models, one for each element of
 * serviceAvailabilityUpdate, and is shaped as an Rx Function for use in a stream.
 */
package com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper

import com.elravia.telemed.apollo.ServiceAvailabilityUpdateSubscription
import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class ServiceAvailabilityUpdateMapper
@Inject constructor() :
    Function<ServiceAvailabilityUpdateSubscription.Data, List<ServiceAvailabilityUpdateApiModel>> {
    override fun apply(input: ServiceAvailabilityUpdateSubscription.Data): List<ServiceAvailabilityUpdateApiModel> {
        return input.serviceAvailabilityUpdate().map {
            // A missing serviceId becomes 0, and availability goes through getServiceAvailability,
            // which throws on null.
            ServiceAvailabilityUpdateApiModel(
                it.serviceId() ?: 0,
                it.availability().getServiceAvailability()
            )
        }
    }
}
