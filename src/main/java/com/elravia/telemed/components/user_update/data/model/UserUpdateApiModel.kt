/*
 * Wraps one availability update as the user update payload.
 */
package com.elravia.telemed.components.user_update.data.model

data class UserUpdateApiModel (
    val availabilityUpdateApiModel: AvailabilityUpdateApiModel
)
