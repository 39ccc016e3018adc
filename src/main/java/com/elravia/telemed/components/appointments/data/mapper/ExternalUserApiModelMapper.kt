/*
 * Copies an external user's id, name and gender between API and domain forms in both directions;
 * AppointmentSubjectApiModelMapper calls it only when a subject has an externalUser.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ExternalUserApiModel
import com.elravia.telemed.components.appointments.domain.model.ExternalUser
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ExternalUserApiModelMapper @Inject constructor() : BaseMapper<ExternalUserApiModel, ExternalUser>() {

    /**
     * No field is defaulted or converted here.
     */
    override fun map(from: ExternalUserApiModel): ExternalUser {
        return ExternalUser(
            id = from.id,
            name = from.name,
            gender = from.gender,
        )
    }

    override fun reverse(to: ExternalUser): ExternalUserApiModel {
        return ExternalUserApiModel(
            id = to.id,
            name = to.name,
            gender = to.gender,
        )
    }

}
