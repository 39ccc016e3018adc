/*
 * Carries the organization id, language and user type needed to look up an organization.
 */
package com.elravia.telemed.components.login.domain.model

data class FindOrganizationInput(
    val orgId: Int,
    val lang: String,
    val userType: Int,
)
