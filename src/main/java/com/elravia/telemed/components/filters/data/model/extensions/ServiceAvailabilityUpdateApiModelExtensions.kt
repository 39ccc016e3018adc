/*
 * Turns an availability update into an active flag: AVAILABLE gives true, UNAVAILABLE gives false,
 * and any other value throws IllegalStateException.
 */
package com.elravia.telemed.components.filters.data.model.extensions

import com.elravia.telemed.components.filters.data.model.ServiceAvailability
import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel

fun ServiceAvailabilityUpdateApiModel.isActive() =
        when (availability) {
            ServiceAvailability.AVAILABLE -> true
            ServiceAvailability.UNAVAILABLE -> false
            else -> throw IllegalStateException("Unknown ServiceAvailability type")
        }
