/*
 * Turns an availability-update subscription payload into an AvailabilityUpdateApiModel, usable as
 * an RxJava Function such as in map. Missing data gets defaults: an empty user id, no services,
 * and a SIGNED_OUT reason.
 */
package com.elravia.telemed.components.user_update.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.AvailabilityUpdateSubscription
import com.elravia.telemed.apollo.type.UserAvailabilityReason
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.user_update.data.model.AvailabilityUpdateApiModel
import io.reactivex.functions.Function

class AvailabilityUpdateMapper : Function<AvailabilityUpdateSubscription.Data, AvailabilityUpdateApiModel> {

    override fun apply(t: AvailabilityUpdateSubscription.Data): AvailabilityUpdateApiModel {
        // A missing availability or reason falls back to SIGNED_OUT, the same text map gives
        // unlisted reasons.
        val availabilityReason = t.availabilityUpdate().userAvailability()?.reason()
            ?.map()
            ?: "SIGNED_OUT"
        return with(t.availabilityUpdate()) {
            // Status is kept as its enum ordinal, so the number follows that enum's declaration
            // order; a missing status uses UNAVAILABLE.
            AvailabilityUpdateApiModel(
                userId = userId() ?: "",
                availabilityStatus = userAvailability()?.status()?.ordinal ?: UserAvailabilityStatus.UNAVAILABLE,
                availabilityReason = availabilityReason,
                servicesIds = serviceIds() ?: emptyList()
            )
        }


    }

    private fun UserAvailabilityReason.map(): String = when (this) {
        UserAvailabilityReason.ON_A_CALL -> "ON_A_CALL"
        UserAvailabilityReason.IN_WAITING_ROOM -> "IN_WAITING_ROOM"
        UserAvailabilityReason.INACTIVE -> "INACTIVE"
        UserAvailabilityReason.ACTIVE -> "ACTIVE"
        else -> "SIGNED_OUT"
    }
}
