package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsExternalUser
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsExternalUserModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Unlike most mappers in this package, this one works in both directions.
 */
class AppointmentDetailsExternalUserMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsExternalUser, AppointmentDetailsExternalUserModel>() {

    override fun map(from: AppointmentDetailsExternalUser) = AppointmentDetailsExternalUserModel(
        id = from.id,
        name = from.name,
        gender = from.gender
    )

    /**
     * Field-for-field inverse of map, so a round trip keeps id, name and gender unchanged.
     */
    override fun reverse(to: AppointmentDetailsExternalUserModel) = AppointmentDetailsExternalUser(
        id = to.id,
        name = to.name,
        gender = to.gender
    )
}
