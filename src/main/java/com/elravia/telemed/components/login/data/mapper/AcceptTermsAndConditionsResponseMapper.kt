/*
 * Converts the accept-terms mutation result into a SubmitOtpResponse, handing the user to
 * UserInfoMapper and any fetched appointment to FetchedAppointmentInfoMapper. Session, user, jwt
 * and refresh token are mandatory: a null in any of them throws IllegalArgumentException before
 * the response is built. Only map is usable; reverse always throws.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.AcceptTermsAndConditionsMutation
import com.elravia.telemed.apollo.fragment.SessionFragment
import com.elravia.telemed.components.login.domain.model.SubmitOtpResponse
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AcceptTermsAndConditionsResponseMapper @Inject constructor(private val userInfoMapper: UserInfoMapper,
                                                                 private val fetchedAppointmentInfoMapper:
                                                                 FetchedAppointmentInfoMapper)
    : BaseMapper<AcceptTermsAndConditionsMutation.Data, SubmitOtpResponse>() {

    override fun map(from: AcceptTermsAndConditionsMutation.Data): SubmitOtpResponse {

        // The session is reached through a chain of nullable calls, so a missing session,
        // fragments or sessionFragment all end in the same exception.
        val sessionFragment: SessionFragment = from.acceptTermsAndConditions().session()?.fragments()?.sessionFragment()
            ?: throw IllegalArgumentException("Required value was null.")

        val user = sessionFragment.user()?.fragments()?.userFragment() ?: throw IllegalArgumentException("Required value was null.")
        val jwtToken = from.acceptTermsAndConditions().jwt() ?: throw IllegalArgumentException("Required value was null.")
        val refreshToken = from.acceptTermsAndConditions().refreshToken() ?: throw IllegalArgumentException("Required value was null.")
        // queueEnforcementType and fetchedAppointmentInfo stay null when absent, and a null
        // changePasswordRequired becomes false; the sixth argument is a fixed 1 passed by
        // position.
        return SubmitOtpResponse(
            userInfo = userInfoMapper.map(user),
            queueEnforcementType = sessionFragment.queueEnforcementType()?.toString(),
            fetchedAppointmentInfo = sessionFragment.fetchedAppointment()?.let { fetchedAppointment -> fetchedAppointmentInfoMapper.map(fetchedAppointment) },
            jwt = jwtToken,
            refreshToken = refreshToken,
            1,
            isChangePasswordRequired = from.acceptTermsAndConditions().changePasswordRequired() ?: false
        )
    }

    override fun reverse(to: SubmitOtpResponse): Nothing {
        throw IllegalStateException("not used")
    }

}
