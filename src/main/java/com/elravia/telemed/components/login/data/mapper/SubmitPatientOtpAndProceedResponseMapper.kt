/*
 * Maps the patient OTP-and-proceed mutation result to a SubmitOtpResponse tagged PATIENT. The
 * session fragment, its user, the jwt and the refresh token are required, and each missing one
 * throws IllegalArgumentException. The queue enforcement type and the fetched appointment are
 * optional. It mirrors the clinician OTP mapper but carries tosRequired instead of the
 * password-change flag.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.SubmitPatientOtpAndProceedMutation
import com.elravia.telemed.components.login.domain.model.SubmitOtpResponse
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class SubmitPatientOtpAndProceedResponseMapper @Inject constructor(
    private val userInfoMapper: UserInfoMapper,
    private val fetchedAppointmentInfoMapper: FetchedAppointmentInfoMapper
) : BaseMapper<SubmitPatientOtpAndProceedMutation.Data, SubmitOtpResponse>() {

    override fun map(from: SubmitPatientOtpAndProceedMutation.Data): SubmitOtpResponse {
        // Checks run in order (session, user, jwt, refresh token), and the first missing value
        // stops mapping with the same message.
        val sessionFragment = from.submitPatientOtpAndProceed().session()?.fragments()?.sessionFragment()
            ?: throw IllegalArgumentException("Required value was null.")
        val userFragment = sessionFragment.user()?.fragments()?.userFragment()
            ?: throw IllegalArgumentException("Required value was null.")
        val appointmentRaw = sessionFragment.fetchedAppointment()
        val jwt = from.submitPatientOtpAndProceed().jwt() ?: throw IllegalArgumentException("Required value was null.")
        val refreshToken = from.submitPatientOtpAndProceed().refreshToken() ?: throw IllegalArgumentException("Required value was null.")
        // isChangePasswordRequired is omitted and takes the constructor default, and a null
        // tosRequired becomes false.
        return SubmitOtpResponse(
            userInfo = userInfoMapper.map(userFragment),
            queueEnforcementType = sessionFragment.queueEnforcementType()?.toString(),
            fetchedAppointmentInfo = appointmentRaw?.let { fetchedAppointmentInfoMapper.map(it) },
            jwt = jwt,
            refreshToken = refreshToken,
            userType = UserType.PATIENT,
            tosRequired = from.submitPatientOtpAndProceed().tosRequired() ?: false
        )
    }

    override fun reverse(to: SubmitOtpResponse): Nothing {
        throw IllegalStateException("not used")
    }
}
