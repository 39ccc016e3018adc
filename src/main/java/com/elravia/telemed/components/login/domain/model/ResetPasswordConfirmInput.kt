/*
 * Pairs a new password with a reset-password token; neither may be null.
 */
package com.elravia.telemed.components.login.domain.model

data class ResetPasswordConfirmInput(
    val newPassword: String,
    val resetPasswordToken: String
)
