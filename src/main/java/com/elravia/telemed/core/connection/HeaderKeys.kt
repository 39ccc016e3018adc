/*
 * Header names and fixed values used by the interceptors. JWT_CONTENT keeps a trailing space so
 * the token can be appended directly.
 */
package com.elravia.telemed.core.connection

object HeaderKeys {

    val SKIP_CAPTCHA_HEADER_NAME = "X-SKIP-CHECK-CAPTCHA"

    val HEADER_APOLLO_OPERATION_NAME = "X-APOLLO-OPERATION-NAME"

    val JWT_HEADER = "authentication"
    val JWT_CONTENT = "Bearer "

    val USER_AGENT_HEADER = "android-user-agent"
    val USER_AGENT_CONTENT = "android"

    val HEADERS: String = "headers"
}
