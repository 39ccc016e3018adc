@file:JvmName("ServiceAvailabilityUpdateMapperKt")

package com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper

import com.elravia.telemed.apollo.type.Availability

fun Availability?.getServiceAvailability() =
    when (this) {
        Availability.AVAILABLE -> 0
        Availability.UNAVAILABLE -> 1
        Availability.`$UNKNOWN` -> 1
        else -> throw IllegalStateException("Unknown Availability type")
    }
