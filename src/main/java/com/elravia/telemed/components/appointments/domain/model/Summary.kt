/*
 * Bundles a summary's text, author and referral with its Vitals, Anamnesis, Rash and Diagnostics.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Summary(
    val summaryId: Int,
    val summary: String,
    val authorId: String,
    val referral: String,
    val vitals: Vitals,
    val anamnesis: Anamnesis,
    val rash: Rash,
    val diagnostics: List<Diagnostic>
)
