/*
 * Converts a user between the flat cached row and the nested API model. In the API model, the id
 * and user type sit at the top level, and the contact, name, status and policy details live in a
 * UserProfileApiModel. map gathers the seventeen profile fields into that nested object, and
 * reverse spreads them back onto the row. Every field listed in one method therefore needs its
 * twin in the other. ParticipantEntityMapper uses map to attach a user to each participant.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.data.model.UserProfileApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class UserEntityMapper @Inject constructor() : BaseMapper<UserEntity, UserApiModel>() {

    /**
     * The entity's id becomes userId, and userType stays beside the profile rather than inside it.
     * Each call builds a new profile object from this one row.
     */
    override fun map(from: UserEntity): UserApiModel {
        return UserApiModel(
            userId = from.id,
            profileApiModel = UserProfileApiModel(
                phoneNumber = from.phoneNumber,
                additionalPhoneNumber = from.additionalPhoneNumber,
                sipPhoneNumber = from.sipPhoneNumber,
                firstName = from.firstName,
                lastName = from.lastName,
                middleName = from.middleName,
                title = from.title,
                dateOfBirth = from.dateOfBirth,
                email = from.email,
                gender = from.gender,
                avatar = from.avatar,
                isVerified = from.isVerified,
                isTosAccepted = from.isTosAccepted,
                isIdEligible = from.isIdEligible,
                policyId = from.policyId,
                address = from.address,
                description = from.description
            ),
            userType = from.userType
        )
    }

    /**
     * Reads every value through profileApiModel except userId and userType. The argument order
     * differs from map, but all arguments are named, so firstName, middleName and lastName still
     * reach their own columns.
     */
    override fun reverse(to: UserApiModel): UserEntity {
        return UserEntity(
            id = to.userId,
            phoneNumber = to.profileApiModel.phoneNumber,
            additionalPhoneNumber = to.profileApiModel.additionalPhoneNumber,
            sipPhoneNumber = to.profileApiModel.sipPhoneNumber,
            firstName = to.profileApiModel.firstName,
            middleName = to.profileApiModel.middleName,
            lastName = to.profileApiModel.lastName,
            title = to.profileApiModel.title,
            dateOfBirth = to.profileApiModel.dateOfBirth,
            email = to.profileApiModel.email,
            gender = to.profileApiModel.gender,
            avatar = to.profileApiModel.avatar,
            isVerified = to.profileApiModel.isVerified,
            isTosAccepted = to.profileApiModel.isTosAccepted,
            isIdEligible = to.profileApiModel.isIdEligible,
            policyId = to.profileApiModel.policyId,
            userType = to.userType,
            address = to.profileApiModel.address,
            description = to.profileApiModel.description
        )
    }
}
