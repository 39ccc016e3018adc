package com.elravia.telemed.components.login.domain.model

/**
 * The code only reaches the message, e.g. InvalidCredentialsException reads "Error code: 841"; no
 * property exposes it.
 */
sealed class LoginException(
    errorCode: Long //not marked as additional field since this is parent class field
) : RuntimeException("Error code: $errorCode") {

    class InvalidResetPasswordTokenException : LoginException(818)
    class ExpiredResetPasswordTokenException : LoginException(819)
    class PasswordPolicyViolationException : LoginException(821)
    class InvalidCredentialsException: LoginException(841)
    class UserDoesNotHaveAppointments : LoginException(828)
}
