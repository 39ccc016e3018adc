/*
 * Holds one visit summary: its id, author, free text and referral, nested vitals, anamnesis and
 * rash data, plus any number of diagnostics.
 */
package com.elravia.telemed.components.appointments.data.model

data class SummaryApiModel(
    val summaryId: Int,
    val authorId: String,
    val description: String,
    val referral: String,
    val vitalsApiModel: VitalsApiModel,
    val anamnesisApiModel: AnamnesisApiModel,
    val rashApiModel: RashApiModel,
    val diagnosticApiModels: List<DiagnosticApiModel>
)
