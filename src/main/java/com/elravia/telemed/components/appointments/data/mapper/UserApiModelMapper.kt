/*
 * Converts a user between API and domain form, flattening the nested profile into the domain User
 * on map and rebuilding it on reverse. Map turns a null in most optional profile text fields into
 * an empty string, so domain code never sees null there. First and last name, gender, policy id,
 * email and the three flags pass through as they are. Reverse does not undo the empty-string
 * replacement: an empty string goes back as an empty string, not null.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.data.model.UserProfileApiModel
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class UserApiModelMapper @Inject constructor() : BaseMapper<UserApiModel, User>() {

    override fun map(from: UserApiModel): User {
        return User(
                id = from.userId,
                userType = from.userType,
                phoneNumber = from.profileApiModel.phoneNumber ?: "",
                additionalPhoneNumber = from.profileApiModel.additionalPhoneNumber ?: "",
                sipPhoneNumber = from.profileApiModel.sipPhoneNumber ?: "",
                firstName = from.profileApiModel.firstName,
                middleName = from.profileApiModel.middleName ?: "",
                lastName = from.profileApiModel.lastName,
                title = from.profileApiModel.title ?: "",
                dateOfBirth = from.profileApiModel.dateOfBirth ?: "",
                gender = from.profileApiModel.gender,
                avatar = from.profileApiModel.avatar ?: "",
                policyId = from.profileApiModel.policyId,
                email = from.profileApiModel.email,
                isVerified = from.profileApiModel.isVerified,
                isTosAccepted = from.profileApiModel.isTosAccepted,
                isIdEligible = from.profileApiModel.isIdEligible,
                address = from.profileApiModel.address ?: "",
                description = from.profileApiModel.description ?: ""
        )
    }

    override fun reverse(to: User): UserApiModel {
        return UserApiModel(
                userId = to.id,
                userType = to.userType,
                profileApiModel = UserProfileApiModel(
                        phoneNumber = to.phoneNumber,
                        additionalPhoneNumber = to.additionalPhoneNumber,
                        sipPhoneNumber = to.sipPhoneNumber,
                        firstName = to.firstName,
                        lastName = to.lastName,
                        middleName = to.middleName,
                        title = to.title,
                        dateOfBirth = to.dateOfBirth,
                        email = to.email,
                        gender = to.gender,
                        avatar = to.avatar,
                        isVerified = to.isVerified,
                        isTosAccepted = to.isTosAccepted,
                        isIdEligible = to.isIdEligible,
                        policyId = to.policyId,
                        address = to.address,
                        description = to.description
                )
        )
    }
}
