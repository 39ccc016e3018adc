/*
 * Groups the organization id, locale and user type used to request an organization's terms and
 * conditions.
 */
package com.elravia.telemed.components.login.domain.model

data class GetTermsAndConditionsInput(
    val orgId: Int,
    val locale: String,
    val userType: Int,
)
