/*
 * Turns an external-login mutation result into one of two ExternalLoginResponse cases, chosen by
 * the tosRequired flag. The terms case needs orgId, externalId and token; the success case needs a
 * mapped session, jwt, refreshToken and orgId. Any required null throws IllegalArgumentException,
 * and reverse always throws.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.ExternalLoginMutation
import com.elravia.telemed.components.login.domain.model.ExternalLoginResponse
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ExternalLoginResponseMapper @Inject constructor(
    private val sessionFragmentMapper: SessionFragmentMapper
) : BaseMapper<ExternalLoginMutation.Data, ExternalLoginResponse>() {
    override fun map(from: ExternalLoginMutation.Data): ExternalLoginResponse {
        return from.externalLogin().run {
            // Compared with true, so a null flag counts as false and leads to Success, which then
            // requires session, jwt, refreshToken and orgId to be present.
            if (tosRequired() == true) {
                ExternalLoginResponse.TosRequired(
                    orgId()
                        ?: throw IllegalArgumentException("Required value was null."),
                    externalId()
                        ?: throw IllegalArgumentException("Required value was null."),
                    token()
                        ?: throw IllegalArgumentException("Required value was null.")
                )
            } else {
                ExternalLoginResponse.Success(
                    session = session()?.fragments()?.sessionFragment()?.let {
                        sessionFragmentMapper.map(it)
                    }
                        ?: throw IllegalArgumentException("Required value was null."),
                    jwt = jwt() ?: throw IllegalArgumentException("Required value was null."),
                    refreshToken = refreshToken()
                        ?: throw IllegalArgumentException("Required value was null."),
                    organizationId = orgId()
                        ?: throw IllegalArgumentException("Required value was null.")
                )
            }
        }
    }

    /**
     * Declared as returning Nothing, so the compiler knows this call never completes normally.
     */
    override fun reverse(to: ExternalLoginResponse): Nothing {
        throw IllegalStateException("unused")
    }
}
