/*
 * An exception that carries a token string to the code that catches it.
 */
package com.elravia.telemed.components.login.domain.model

class ExternalLoginException(val token: String) : Exception()
