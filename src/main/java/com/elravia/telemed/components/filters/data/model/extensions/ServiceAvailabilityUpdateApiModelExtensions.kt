package com.elravia.telemed.components.filters.data.model.extensions

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel

/**
 * Availability 0 means active and 1 inactive; any other value throws IllegalStateException
 * immediately.
 */
fun ServiceAvailabilityUpdateApiModel.isActive() =
        when (availability) {
            0 -> true
            1 -> false
            else -> throw IllegalStateException("Unknown ServiceAvailability type")
        }
