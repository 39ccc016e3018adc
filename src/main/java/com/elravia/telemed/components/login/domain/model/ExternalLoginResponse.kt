/*
 * The result of an external login, which is either Success with the tokens and SessionInfo or
 * TosRequired with the externalId and tosToken instead. Because the class is sealed, a when over
 * both cases needs no else branch.
 */
package com.elravia.telemed.components.login.domain.model

sealed class ExternalLoginResponse {
    data class Success(
        val organizationId: Int,
        val refreshToken: String,
        val jwt: String,
        val session: SessionInfo
    ) : ExternalLoginResponse()

    data class TosRequired(
        val organizationId: Int,
        val externalId: String,
        val tosToken: String
    ) : ExternalLoginResponse()
}
