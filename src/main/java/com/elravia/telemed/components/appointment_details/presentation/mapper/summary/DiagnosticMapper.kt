/*
 * Translates a Diagnostic to a DiagnosticModel and back by copying id, summaryId, description and
 * note unchanged; SummaryMapper uses it for the diagnostics of a summary.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.summary

import com.elravia.telemed.components.appointment_details.presentation.model.summary.DiagnosticModel
import com.elravia.telemed.components.appointments.domain.model.Diagnostic
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class DiagnosticMapper @Inject constructor()
    : BaseMapper<Diagnostic, DiagnosticModel>() {

    override fun map(from: Diagnostic): DiagnosticModel {
        // Values go in by position, so this order must follow DiagnosticModel's constructor.
        return DiagnosticModel(
                from.id,
                from.summaryId,
                from.description,
                from.note
        )
    }

    override fun reverse(to: DiagnosticModel): Diagnostic {
        return Diagnostic(
                to.id,
                to.summaryId,
                to.description,
                to.note
        )
    }
}
