/*
 * Maps the clinician OTP mutation result to a SubmitOtpResponse tagged CLINICIAN. The session
 * fragment, its user, the jwt and the refresh token are all required, and each missing one throws
 * IllegalArgumentException before anything is built. It has the same shape as
 * SubmitPatientOtpAndProceedResponseMapper, but it reads changePasswordRequired instead of
 * tosRequired.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.SubmitClinicianOtpMutation
import com.elravia.telemed.components.login.domain.model.SubmitOtpResponse
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class SubmitOtpResponseMapper @Inject constructor(
    private val userInfoMapper: UserInfoMapper,
    private val fetchedAppointmentInfoMapper: FetchedAppointmentInfoMapper
) : BaseMapper<SubmitClinicianOtpMutation.Data, SubmitOtpResponse>() {

    override fun map(from: SubmitClinicianOtpMutation.Data): SubmitOtpResponse {
        // Checks run in order (session, user, jwt, refresh token), and the first missing value
        // throws; the message is the same for every case.
        val sessionFragment = from.submitOtp().session()?.fragments()?.sessionFragment()
            ?: throw IllegalArgumentException("Required value was null.")
        val userFragment = sessionFragment.user()?.fragments()?.userFragment()
            ?: throw IllegalArgumentException("Required value was null.")
        // The appointment is optional and is mapped only when present.
        val appointmentRaw = sessionFragment.fetchedAppointment()
        val jwt = from.submitOtp().jwt() ?: throw IllegalArgumentException("Required value was null.")
        val refreshToken = from.submitOtp().refreshToken() ?: throw IllegalArgumentException("Required value was null.")
        // A null changePasswordRequired becomes false; tosRequired is not passed, so it takes the
        // constructor default.
        return SubmitOtpResponse(
            userInfo = userInfoMapper.map(userFragment),
            isChangePasswordRequired = from.submitOtp().changePasswordRequired() ?: false,
            queueEnforcementType = sessionFragment.queueEnforcementType()?.toString(),
            fetchedAppointmentInfo = appointmentRaw?.let { fetchedAppointmentInfoMapper.map(it) },
            jwt = jwt,
            refreshToken = refreshToken,
            userType = UserType.CLINICIAN
        )
    }

    override fun reverse(to: SubmitOtpResponse): Nothing {
        throw IllegalStateException("not used")
    }
}
