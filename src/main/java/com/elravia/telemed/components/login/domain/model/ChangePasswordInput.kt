/*
 * Pairs an email with the new password for a password change.
 */
package com.elravia.telemed.components.login.domain.model

data class ChangePasswordInput(
    val email: String,
    val newPassword: String
)
