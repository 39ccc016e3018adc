/*
 * Bundles the values for a login by external id, defaulting to a policy id checked with internal
 * OTP.
 */
package com.elravia.telemed.components.login.domain.model

data class IdLoginInput(
    val orgId: Int,
    val policyId: String,
    val phoneNumber: String?,
    val locale: String,
    val userType: Int,
    val externalIdType: ExternalIdType = ExternalIdType.POLICY,
    val otpMethod: OtpMethod = OtpMethod.INTERNAL_OTP
)
