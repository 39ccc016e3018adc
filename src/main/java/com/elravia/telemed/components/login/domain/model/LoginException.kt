/*
 * Sealed set of login failures, each subclass fixing its own error code from ErrorCodes.
 */
package com.elravia.telemed.components.login.domain.model

import com.elravia.telemed.core.connection.ErrorCodes

/**
 * The code is a plain constructor parameter, not a property, so it can be read back only from the
 * message text "Error code: " plus its value.
 */
sealed class LoginException(
    errorCode: Long //not marked as additional field since this is parent class field
) : RuntimeException("Error code: $errorCode") {

    class InvalidResetPasswordTokenException : LoginException(ErrorCodes.ERROR_INVALID_RESET_PASSWORD_TOKEN)
    class ExpiredResetPasswordTokenException : LoginException(ErrorCodes.ERROR_EXPIRED_RESET_PASSWORD_TOKEN)
    class PasswordPolicyViolationException : LoginException(ErrorCodes.ERROR_VIOLATION_OF_REPEATING_LAST_PASSWORDS)
    class InvalidCredentialsException: LoginException(ErrorCodes.ERROR_INVALID_CREDENTIALS)
    class UserDoesNotHaveAppointments : LoginException(ErrorCodes.ERROR_USER_DONT_HAVE_APPOINTMENTS)
}
