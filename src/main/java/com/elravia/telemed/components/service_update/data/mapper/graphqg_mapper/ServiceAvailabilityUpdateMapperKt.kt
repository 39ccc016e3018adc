/*
 * Maps the GraphQL Availability enum onto the app's ServiceAvailability values.
 */
@file:JvmName("ServiceAvailabilityUpdateMapperKt")

package com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper

import com.elravia.telemed.apollo.type.Availability
import com.elravia.telemed.components.filters.data.model.ServiceAvailability

fun Availability?.getServiceAvailability() =
    when (this) {
        Availability.AVAILABLE -> ServiceAvailability.AVAILABLE
        Availability.UNAVAILABLE -> ServiceAvailability.UNAVAILABLE
        // $UNKNOWN counts as unavailable; any other value, including a null receiver, throws
        // IllegalStateException and fails the whole mapping.
        Availability.`$UNKNOWN` -> ServiceAvailability.UNAVAILABLE
        else -> throw IllegalStateException("Unknown Availability type")
    }
