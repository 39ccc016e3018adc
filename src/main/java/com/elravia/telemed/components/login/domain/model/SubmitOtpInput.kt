/*
 * Fields for submitting a code, including locale and timezone strings; email and externalId are
 * nullable, and otpMethod defaults to INTERNAL_OTP.
 */
package com.elravia.telemed.components.login.domain.model

data class SubmitOtpInput(
    val orgId: Int,
    val email: String?,
    val loginToken: String,
    val otp: String,
    val locale: String,
    val timezone: String,
    val externalId: String?,
    val userType: Int,
    val otpMethod: OtpMethod = OtpMethod.INTERNAL_OTP
)
