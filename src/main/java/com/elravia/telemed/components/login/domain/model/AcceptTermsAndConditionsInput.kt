/*
 * Carries the values for accepting terms; externalIdType defaults to POLICY when a caller omits
 * it.
 */
package com.elravia.telemed.components.login.domain.model

data class AcceptTermsAndConditionsInput(
    val orgId: Int,
    val externalId: String,
    val loginToken: String,
    val locale: String,
    val userType: Int,
    val externalIdType: ExternalIdType = ExternalIdType.POLICY
)
