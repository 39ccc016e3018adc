/*
 * Pairs the summary and prescription template types as two immutable Strings.
 */
package com.elravia.telemed.components.appointments.domain.model

data class ServiceConfigSnapshot(
    val summaryTemplateType: String,
    val prescriptionTemplateType: String,
)
