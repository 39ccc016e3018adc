/*
 * Loads a group row and every partial group row that shares its group id; each partial row then
 * loads its own subject, so Room resolves two levels of relations below each group.
 */
package com.elravia.telemed.components.appointments.data.cache.relation_model

import androidx.room.Embedded
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity

/**
 * A group with no partial rows gets an empty list.
 */
data class AppointmentGroupRelation(
        @Embedded
        val appointmentGroupEntity: AppointmentGroupEntity,
        @Relation(entity = AppointmentPartialGroupEntity::class, parentColumn = AppointmentGroupEntity.GROUP_ID_COLUMN, entityColumn = AppointmentPartialGroupEntity.GROUP_ID_COLUMN)
        val apptPartialRelations: List<AppointmentGroupPartialRelation>
)
