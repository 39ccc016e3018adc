/*
 * Login credentials for an organization and user type, where the OTP method defaults to
 * INTERNAL_OTP.
 */
package com.elravia.telemed.components.login.domain.model

data class CredentialsInput(
    val orgId: Int,
    val email: String,
    val password: String,
    val userType: Int,
    val otpMethod: OtpMethod = OtpMethod.INTERNAL_OTP
)
