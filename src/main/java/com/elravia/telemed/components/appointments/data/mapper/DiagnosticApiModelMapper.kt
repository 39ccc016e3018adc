/*
 * Copies the four fields of a diagnostic (id, summaryId, description and note) between API and
 * domain forms in both directions with no renaming, so map and reverse are exact inverses.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.DiagnosticApiModel
import com.elravia.telemed.components.appointments.domain.model.Diagnostic
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class DiagnosticApiModelMapper @Inject constructor() : BaseMapper<DiagnosticApiModel, Diagnostic>() {

    /**
     * summaryId passes through as is, so the link from a diagnostic to its summary is kept in both
     * directions.
     */
    override fun map(from: DiagnosticApiModel): Diagnostic {
        return Diagnostic(
            id = from.id,
            summaryId = from.summaryId,
            description = from.description,
            note = from.note
        )
    }

    override fun reverse(to: Diagnostic): DiagnosticApiModel {
        return DiagnosticApiModel(
            id = to.id,
            summaryId = to.summaryId,
            description = to.description,
            note = to.note
        )
    }
}
