/*
 * Converts a user update between the API and domain models. Its only part, the availability
 * update, is handed in both directions to the injected AvailabilityUpdateApiModelMapper.
 */
package com.elravia.telemed.components.user_update.data.mapper

import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.components.user_update.domain.model.UserUpdate
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class UserUpdateApiModelMapper @Inject constructor(
    private val availabilityUpdateApiModelMapper: AvailabilityUpdateApiModelMapper
) :
    BaseMapper<UserUpdateApiModel, UserUpdate>() {

    /**
     * How the availability fields are mapped is decided in that delegate, not here.
     */
    override fun map(from: UserUpdateApiModel): UserUpdate {
        return UserUpdate(
            availabilityUpdate = availabilityUpdateApiModelMapper.map(from.availabilityUpdateApiModel)
        )
    }

    override fun reverse(to: UserUpdate): UserUpdateApiModel {
        return UserUpdateApiModel(
            availabilityUpdateApiModel = availabilityUpdateApiModelMapper.reverse(to.availabilityUpdate)
        )
    }
}
