/*
 * Wraps one AvailabilityUpdate; equality and copy come from that field.
 */
package com.elravia.telemed.components.user_update.domain.model

data class UserUpdate(val availabilityUpdate: AvailabilityUpdate)
