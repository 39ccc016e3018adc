/*
 * Holds one user's availability change, with the status as an integer and the reason as text.
 */
package com.elravia.telemed.components.user_update.data.model

data class AvailabilityUpdateApiModel(
    val userId: String,
    val availabilityStatus: Int,
    val availabilityReason: String,
    val servicesIds: List<Int>
)
