/*
 * Loads a summary together with its diagnostics: Room fetches every DiagnosticEntity whose
 * appointment column equals the summary's id.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SummaryRelation(
        @Embedded
        val summaryEntity: SummaryEntity,
        @Relation(
                parentColumn = SummaryEntity.ID_COLUMN,
                entityColumn = AppointmentIdBoundedEntity.APPOINTMENT_COLUMN
        )
        val diagnosticEntities: List<DiagnosticEntity>
)
