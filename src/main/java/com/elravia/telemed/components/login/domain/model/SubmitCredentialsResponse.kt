/*
 * Credential-submission result: a login token, verification and eligibility flags, and a nullable
 * masked phone number.
 */
package com.elravia.telemed.components.login.domain.model

data class SubmitCredentialsResponse(
    val loginToken: String,
    val isVerified: Boolean,
    val isIdEligible: Boolean,
    val maskedPhoneNumber: String?
)
