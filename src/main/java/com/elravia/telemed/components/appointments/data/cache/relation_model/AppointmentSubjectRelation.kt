package com.elravia.telemed.components.appointments.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity

/**
 * Either user list may be empty. Equality compares the subject entity and both lists, and list
 * order counts.
 */
data class AppointmentSubjectRelation(
    val appointmentSubjectEntity: AppointmentSubjectEntity,
    val user: List<UserEntity>,
    val externalUser: List<ExternalUserEntity>
)
