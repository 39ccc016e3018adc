/*
 * Pairs a service id with an availability value that lint restricts to the ServiceAvailability
 * constants.
 */
package com.elravia.telemed.components.filters.data.model

data class ServiceAvailabilityUpdateApiModel(val serviceId: Int, @ServiceAvailability val availability: Int)
