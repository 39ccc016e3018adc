/*
 * Converts the editable user profile fields between the API model and the domain model. Both
 * directions assign the same twelve fields by name, without transforming, filling in or validating
 * any of them. Null values therefore stay null, and a round trip through map and reverse yields
 * equal field values.
 */
package com.elravia.telemed.components.user_update.data.mapper

import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import com.elravia.telemed.components.user_update.domain.model.UpdatedUserFields
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class UpdatedUserFieldsApiModelMapper @Inject constructor() :
    BaseMapper<UpdatedUserFieldsApiModel, UpdatedUserFields>() {
    /**
     * Fields are matched only by the named arguments here. A field added to the models is carried
     * over only once it is listed in both map and reverse.
     */
    override fun map(from: UpdatedUserFieldsApiModel): UpdatedUserFields {
        return UpdatedUserFields(
            phoneNumber = from.phoneNumber,
            additionalPhoneNumber = from.additionalPhoneNumber,
            firstName = from.firstName,
            lastName = from.lastName,
            middleName = from.middleName,
            title = from.title,
            dateOfBirth = from.dateOfBirth,
            email = from.email,
            gender = from.gender,
            avatar = from.avatar,
            address = from.address,
            description = from.description
        )
    }

    override fun reverse(to: UpdatedUserFields): UpdatedUserFieldsApiModel {
        return UpdatedUserFieldsApiModel(
            phoneNumber = to.phoneNumber,
            additionalPhoneNumber = to.additionalPhoneNumber,
            firstName = to.firstName,
            lastName = to.lastName,
            middleName = to.middleName,
            title = to.title,
            dateOfBirth = to.dateOfBirth,
            email = to.email,
            gender = to.gender,
            avatar = to.avatar,
            address = to.address,
            description = to.description
        )
    }
}
