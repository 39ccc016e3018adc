/*
 * Pairs a service id with its decoded configuration, as built from each configuration-update
 * subscription payload.
 */
package com.elravia.telemed.components.service_update.data.model

import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel

data class ServiceConfigUpdateApiModel(val serviceId: Int,
                                        val serviceConfigApiModel: ServiceConfigApiModel)
