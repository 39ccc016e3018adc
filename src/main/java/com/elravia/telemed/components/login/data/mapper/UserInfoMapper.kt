/*
 * Turns an Apollo UserFragment into the domain UserInfo in one direction only: map builds the
 * model, and reverse always throws.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.fragment.UserFragment
import com.elravia.telemed.components.login.domain.model.UserInfo
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class UserInfoMapper @Inject constructor() : BaseMapper<UserFragment, UserInfo>() {

    override fun map(from: UserFragment): UserInfo {
        // A null userId makes requireNotNull throw, while a missing profile or null field becomes
        // an empty string, or "UNKNOWN" for gender.
        return UserInfo(
            userId = requireNotNull(from.userId()),
            firstName = from.profile()?.firstName() ?: "",
            middleName = from.profile()?.middleName() ?: "",
            lastName = from.profile()?.lastName()
                ?: "",
            gender = from.profile()?.gender()?.toString() ?: "UNKNOWN",
            title = from.profile()?.title() ?: "",
            email = from.profile()?.email() ?: "",
            phoneNumber = from.profile()?.phoneNumber() ?: "",
            externalId = from.profile()?.externalId() ?: "",
            avatar = from.profile()?.avatar() ?: "")
    }

    /**
     * Returns Nothing, so every call throws IllegalStateException.
     */
    override fun reverse(to: UserInfo): Nothing {
        throw IllegalStateException("not used")
    }
}
