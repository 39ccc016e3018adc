/*
 * Pairs a service id with an integer availability value for one update.
 */
package com.elravia.telemed.components.service_settings.domain.model

data class ServiceAvailabilityUpdate(val serviceId: Int, val availability: Int)
