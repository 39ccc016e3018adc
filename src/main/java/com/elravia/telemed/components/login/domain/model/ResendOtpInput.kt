/*
 * Fields for resending a code; email and externalId are nullable, and otpMethod defaults to
 * INTERNAL_OTP.
 */
package com.elravia.telemed.components.login.domain.model

data class ResendOtpInput(
    val orgId: Int,
    val email: String?,
    val externalId: String?,
    val loginToken: String,
    val userType: Int,
    val otpMethod: OtpMethod = OtpMethod.INTERNAL_OTP
)
