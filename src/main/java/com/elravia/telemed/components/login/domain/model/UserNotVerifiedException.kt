package com.elravia.telemed.components.login.domain.model

/**
 * Exception signalling that the user has not been verified.
 */
class UserNotVerifiedException : Exception()
