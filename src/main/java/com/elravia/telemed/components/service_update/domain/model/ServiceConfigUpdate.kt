/*
 * Pairs a service id with the ServiceConfig that applies to that service.
 */
package com.elravia.telemed.components.service_update.domain.model

import com.elravia.telemed.components.appointments.domain.model.ServiceConfig

data class ServiceConfigUpdate(
    val serviceId: Int,
    val serviceConfig: ServiceConfig
)
