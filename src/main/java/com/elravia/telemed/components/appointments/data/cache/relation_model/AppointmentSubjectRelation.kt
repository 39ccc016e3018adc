/*
 * Loads an appointment subject row and resolves its user and external user references. Room runs
 * one relation query for each reference, and each result list is empty when its ID matches no row.
 * AppointmentRelation reaches this type through its subjectRelation field.
 */
package com.elravia.telemed.components.appointments.data.cache.relation_model

import androidx.room.Embedded
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity

data class AppointmentSubjectRelation(
    @Embedded
    val appointmentSubjectEntity: AppointmentSubjectEntity,
    @Relation(parentColumn = AppointmentSubjectEntity.USER_ID_COLUMN, entityColumn = UserEntity.ID_COLUMN)
    val user: List<UserEntity>,
    @Relation(parentColumn = AppointmentSubjectEntity.EXTERNAL_USER_ID_COLUMN, entityColumn = ExternalUserEntity.ID_COLUMN)
    val externalUser: List<ExternalUserEntity>
)
