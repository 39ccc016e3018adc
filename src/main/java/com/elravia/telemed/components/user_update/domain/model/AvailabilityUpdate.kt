/*
 * Holds a user id, availability status, reason and integer service ids.
 */
package com.elravia.telemed.components.user_update.domain.model

data class AvailabilityUpdate(
        val userId: String,
        val availabilityStatus: Int,
        val availabilityReason: String,
        val servicesIds: List<Int>
)
