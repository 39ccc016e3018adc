/*
 * Converts a service availability update between the API model and the domain
 * ServiceAvailabilityUpdate. Both directions copy the service id and the availability using named
 * arguments.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import com.elravia.telemed.components.service_settings.domain.model.ServiceAvailabilityUpdate
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceAvailabilityUpdateApiModelMapper @Inject constructor() : BaseMapper<ServiceAvailabilityUpdateApiModel, ServiceAvailabilityUpdate>() {

    /**
     * Expression bodies let the return type be inferred from the constructed object, and that type
     * still matches BaseMapper's declared type parameters.
     */
    override fun map(from: ServiceAvailabilityUpdateApiModel) =
            ServiceAvailabilityUpdate(
                    serviceId = from.serviceId,
                    availability = from.availability
            )

    override fun reverse(to: ServiceAvailabilityUpdate) =
            ServiceAvailabilityUpdateApiModel(
                    serviceId = to.serviceId,
                    availability = to.availability
            )
}
