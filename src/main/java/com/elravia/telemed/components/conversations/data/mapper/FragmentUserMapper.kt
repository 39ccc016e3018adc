/*
 * Builds a UserApiModel with a nested UserProfileApiModel from a UserFragment. It maps one way
 * only, since reverse throws IllegalStateException. FragmentParticipantMapper calls it for each
 * participant's user.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.apollo.fragment.UserFragment
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.data.model.UserProfileApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class FragmentUserMapper @Inject constructor() : BaseMapper<UserFragment, UserApiModel>() {

    override fun reverse(to: UserApiModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * requireNotNull throws IllegalArgumentException when userId, the user type, the first or last
     * name, or any of the three profile flags is absent. If the profile is missing, every required
     * profile field fails. userType is stored as the enum's ordinal.
     */
    override fun map(from: UserFragment): UserApiModel {
        // Optional profile fields pass through as null, and email falls back to an empty string.
        // gender goes through Kotlin's nullable toString, so a missing gender becomes the text
        // "null". policyId is taken from externalId.
        return UserApiModel(
                userId = requireNotNull(from.userId()),
                userType = requireNotNull(from.type()?.ordinal),
                profileApiModel = UserProfileApiModel(
                        phoneNumber = from.profile()?.phoneNumber(),
                        additionalPhoneNumber = from.profile()?.additionalPhoneNumber(),
                        sipPhoneNumber = from.profile()?.SIPPhoneNumber(),
                        firstName = requireNotNull(from.profile()?.firstName()),
                        lastName = requireNotNull(from.profile()?.lastName()),
                        middleName = from.profile()?.middleName(),
                        title = from.profile()?.title(),
                        email = from.profile()?.email() ?: "",
                        gender = from.profile()?.gender().toString(),
                        avatar = from.profile()?.avatar(),
                        isVerified = requireNotNull(from.profile()?.isVerified()),
                        isTosAccepted = requireNotNull(from.profile()?.isTosAccepted()),
                        isIdEligible = requireNotNull(from.profile()?.isIdEligible()),
                        policyId = from.profile()?.externalId(),
                        dateOfBirth = from.profile()?.dateOfBirth(),
                        address = from.profile()?.address(),
                        description = from.profile()?.description()
                )
        )
    }
}
