/*
 * Copies an external user's id, name and gender between the API model and the domain model, in
 * both directions and with no conversion. Mapping one way and back therefore yields an object with
 * the same three values.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsExternalUserApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsExternalUser
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsExternalUserApiModelMapper @Inject constructor() : BaseMapper<AppointmentDetailsExternalUserApiModel, AppointmentDetailsExternalUser>() {
    override fun map(from: AppointmentDetailsExternalUserApiModel) =
            AppointmentDetailsExternalUser(id = from.id,
                                           name = from.name,
                                           gender = from.gender)

    /**
     * Exact inverse of map; a field added to either model has to be added to both functions.
     */
    override fun reverse(to: AppointmentDetailsExternalUser): AppointmentDetailsExternalUserApiModel =
            AppointmentDetailsExternalUserApiModel(id = to.id,
                                                   name = to.name,
                                                   gender = to.gender)
}
