/*
 * Converts an external user between the cached entity and the API model by copying id, name and
 * gender unchanged in both directions, so map and reverse undo each other.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.model.ExternalUserApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ExternalUserEntityMapper @Inject constructor() :
    BaseMapper<ExternalUserEntity, ExternalUserApiModel>() {

    override fun map(from: ExternalUserEntity): ExternalUserApiModel {
        return ExternalUserApiModel(
            id = from.id,
            name = from.name,
            gender = from.gender
        )
    }

    /**
     * Inverse of map; the three fields match one to one and nothing is derived or defaulted.
     */
    override fun reverse(to: ExternalUserApiModel): ExternalUserEntity {
        return ExternalUserEntity(
            id = to.id,
            name = to.name,
            gender = to.gender
        )
    }
}
