/*
 * Describes an organization's logo and labels, whether it has terms to show, its level code and
 * how its patients log in.
 */
package com.elravia.telemed.components.login.domain.model

data class Organization(
    val orgId: Int,
    val name: String,
    val logo: String,
    val logoLabels: List<Pair<String, String>>,
    val isDefaultLogo: Boolean,
    val hasTermsAndConditions: Boolean,
    val levelCode: String,
    val patientLoginMethod: PatientLoginMethod
)
