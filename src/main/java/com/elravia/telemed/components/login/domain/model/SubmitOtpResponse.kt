/*
 * Carries the result of submitting an OTP: user details, tokens, user type, optional queue and
 * appointment data, and flags defaulting to false.
 */
package com.elravia.telemed.components.login.domain.model

data class SubmitOtpResponse(
    val userInfo: UserInfo,
    val queueEnforcementType: String?,
    val fetchedAppointmentInfo: FetchedAppointmentInfo?,
    val jwt: String,
    val refreshToken: String,
    val userType: Int,
    val isChangePasswordRequired: Boolean = false,
    val tosRequired: Boolean = false
)
