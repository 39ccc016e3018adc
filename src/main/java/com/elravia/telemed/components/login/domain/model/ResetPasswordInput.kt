/*
 * Reset-password request fields; unlike the OTP inputs, email here is non-null.
 */
package com.elravia.telemed.components.login.domain.model

data class ResetPasswordInput(
    val orgId: Int,
    val email: String,
    val userType: Int
)
