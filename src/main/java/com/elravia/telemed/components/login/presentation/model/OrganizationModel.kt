/*
 * Immutable presentation data for one organization: its id, name, logo display settings, terms
 * flag, level code and patient login method.
 */
package com.elravia.telemed.components.login.presentation.model

import com.elravia.telemed.components.login.domain.model.PatientLoginMethod

data class OrganizationModel(
    val orgId: Int,
    val name: String,
    val logo: String,
    val logoLabels: List<Pair<String, String>>,
    val isDefaultLogo: Boolean,
    val hasTermsAndConditions: Boolean,
    val levelCode: String,
    val patientLoginMethod: PatientLoginMethod
)
