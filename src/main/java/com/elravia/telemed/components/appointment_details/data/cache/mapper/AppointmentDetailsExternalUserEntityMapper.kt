/*
 * Converts between the cached external user entity and the external user API model in both
 * directions by copying id, name and gender. Mapping an entity and reversing the result gives an
 * entity with the same three values.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsExternalUserApiModel
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsExternalUserEntityMapper @Inject constructor() :
    BaseMapper<ExternalUserEntity, AppointmentDetailsExternalUserApiModel>() {

    override fun map(from: ExternalUserEntity): AppointmentDetailsExternalUserApiModel {
        return AppointmentDetailsExternalUserApiModel(
            id = from.id,
            name = from.name,
            gender = from.gender
        )
    }

    override fun reverse(to: AppointmentDetailsExternalUserApiModel): ExternalUserEntity {
        return ExternalUserEntity(
            id = to.id,
            name = to.name,
            gender = to.gender
        )
    }
}
