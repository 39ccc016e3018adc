/*
 * Converts availability updates between the API model and the domain model field by field. The
 * user id, status, reason and service ids pass through unchanged in both directions, so applying
 * map and then reverse gives back the same field values.
 */
package com.elravia.telemed.components.user_update.data.mapper

import com.elravia.telemed.components.user_update.data.model.AvailabilityUpdateApiModel
import com.elravia.telemed.components.user_update.domain.model.AvailabilityUpdate
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AvailabilityUpdateApiModelMapper @Inject constructor() :
    BaseMapper<AvailabilityUpdateApiModel, AvailabilityUpdate>() {
    override fun map(from: AvailabilityUpdateApiModel): AvailabilityUpdate {
        return AvailabilityUpdate(
            userId = from.userId,
            availabilityStatus = from.availabilityStatus,
            availabilityReason = from.availabilityReason,
            servicesIds = from.servicesIds
        )
    }

    override fun reverse(to: AvailabilityUpdate): AvailabilityUpdateApiModel {
        return AvailabilityUpdateApiModel(
            userId = to.userId,
            availabilityStatus = to.availabilityStatus,
            availabilityReason = to.availabilityReason,
            servicesIds = to.servicesIds
        )
    }
}
