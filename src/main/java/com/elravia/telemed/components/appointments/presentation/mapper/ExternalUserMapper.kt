/*
 * Copies an external user's id, name and gender one to one between the domain and presentation
 * forms, in both directions, with no renaming and no null handling of its own.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.ExternalUser
import com.elravia.telemed.components.appointments.presentation.model.ExternalUserModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ExternalUserMapper @Inject constructor() :
    BaseMapper<ExternalUser, ExternalUserModel>() {

    override fun map(from: ExternalUser): ExternalUserModel {
        return ExternalUserModel(
            id = from.id,
            name = from.name,
            gender = from.gender
        )
    }

    override fun reverse(to: ExternalUserModel): ExternalUser {
        return ExternalUser(
            id = to.id,
            name = to.name,
            gender = to.gender
        )
    }
}
