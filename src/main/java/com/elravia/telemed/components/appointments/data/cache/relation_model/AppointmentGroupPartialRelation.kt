/*
 * Pairs one partial group row with its subject, which Room loads through
 * AppointmentSubjectRelation by matching the row's subject id column to the subject table's id
 * column.
 */
package com.elravia.telemed.components.appointments.data.cache.relation_model

import androidx.room.Embedded
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity

/**
 * The subject list is empty when no subject row matches.
 */
data class AppointmentGroupPartialRelation(
        @Embedded
        val appointmentPartialGroupEntity: AppointmentPartialGroupEntity,
        @Relation(entity = AppointmentSubjectEntity::class, parentColumn = AppointmentPartialGroupEntity.SUBJECT_ID_COLUMN, entityColumn = AppointmentSubjectEntity.ID_COLUMN)
        val appointmentSubjectRelation: List<AppointmentSubjectRelation>
)
