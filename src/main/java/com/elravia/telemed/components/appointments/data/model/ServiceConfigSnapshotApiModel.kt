/*
 * Pairs two template type strings in one immutable value.
 */
package com.elravia.telemed.components.appointments.data.model

data class ServiceConfigSnapshotApiModel(
        val summaryTemplateType: String,
        val prescriptionTemplateType: String
)
