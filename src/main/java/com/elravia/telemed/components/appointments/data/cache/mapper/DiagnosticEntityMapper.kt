/*
 * Copies a diagnostic between its cache entity and its API model, one field at a time.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity
import com.elravia.telemed.components.appointments.data.model.DiagnosticApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class DiagnosticEntityMapper @Inject constructor() :
    BaseMapper<DiagnosticEntity, DiagnosticApiModel>() {

    override fun map(from: DiagnosticEntity): DiagnosticApiModel {
        return DiagnosticApiModel(
            id = from.id,
            summaryId = from.summaryId,
            description = from.description,
            note = from.note
        )
    }

    /**
     * No id is passed to the entity, so the id that map copies out is not carried back; the
     * entity's constructor decides the id.
     */
    override fun reverse(to: DiagnosticApiModel): DiagnosticEntity {
        return DiagnosticEntity(
            summaryId = to.summaryId,
            description = to.description,
            note = to.note
        )
    }
}
