/*
 * Maps the login mutation result to SubmitCredentialsResponse. The session token is required,
 * while the verification flags are read from the profile nested inside the optional session.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.UserLoginMutation
import com.elravia.telemed.components.login.domain.model.SubmitCredentialsResponse
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class SubmitCredentialsResponseMapper @Inject constructor() : BaseMapper<UserLoginMutation.Data, SubmitCredentialsResponse>() {

    override fun map(from: UserLoginMutation.Data): SubmitCredentialsResponse {
        // A missing token throws IllegalArgumentException, so no response is built without one.
        val sessionToken = from.login().token() ?: throw IllegalArgumentException("Required value was null.")
        val profile = from.login().session()?.fragments()?.sessionFragment()?.user()?.fragments()?.userFragment()?.profile()
        // Both flags default to true when the profile chain breaks at any level; for example, a
        // null session gives isVerified = true and isIdEligible = true.
        val isVerified = profile?.isVerified() ?: true
        val isIdEligible = profile?.isIdEligible() ?: true

        return SubmitCredentialsResponse(
            sessionToken,
            isVerified,
            isIdEligible,
            from.login().phoneNumber()
        )
    }

    override fun reverse(to: SubmitCredentialsResponse): Nothing {
        throw IllegalStateException("unused")
    }
}
