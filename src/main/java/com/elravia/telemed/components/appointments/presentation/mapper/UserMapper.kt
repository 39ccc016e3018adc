/*
 * Converts between the domain User and the presentation UserModel by copying nineteen values
 * straight across in both directions, with no conversion, defaulting or checks. map and reverse
 * mirror each other, so a field added to one class must be added to both methods, in the same
 * position in each.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.appointments.presentation.model.UserModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class UserMapper @Inject constructor() : BaseMapper<User, UserModel>() {
    override fun map(from: User): UserModel {
        // The arguments are positional, so each binds by its place in the UserModel constructor.
        // If two neighbouring parameters share a type, reordering them still compiles but swaps
        // the values.
        return UserModel(from.id,
                from.userType,
                from.phoneNumber,
                from.additionalPhoneNumber,
                from.sipPhoneNumber,
                from.firstName,
                from.lastName,
                from.middleName,
                from.title,
                from.dateOfBirth,
                from.email,
                from.gender,
                from.avatar,
                from.isVerified,
                from.isTosAccepted,
                from.isIdEligible,
                from.policyId,
                from.address,
                from.description)
    }

    override fun reverse(to: UserModel): User {
        // This follows the same order as map, so it is tied to the parameter order of User in the
        // same way.
        return User(to.id,
                to.userType,
                to.phoneNumber,
                to.additionalPhoneNumber,
                to.sipPhoneNumber,
                to.firstName,
                to.lastName,
                to.middleName,
                to.title,
                to.dateOfBirth,
                to.email,
                to.gender,
                to.avatar,
                to.isVerified,
                to.isTosAccepted,
                to.isIdEligible,
                to.policyId,
                to.address,
                to.description)
    }
}
