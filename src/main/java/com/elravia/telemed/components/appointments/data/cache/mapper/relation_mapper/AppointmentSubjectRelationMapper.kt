/*
 * Converts a cached appointment subject, loaded with its optional linked user and external user,
 * into the API model. The subject id and description are copied, and each linked record goes
 * through its own injected mapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointments.data.cache.mapper.ExternalUserEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation
import com.elravia.telemed.components.appointments.data.model.AppointmentSubjectApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentSubjectRelationMapper @Inject constructor(
        private val userEntityMapper: UserEntityMapper,
        private val externalUserEntityMapper: ExternalUserEntityMapper
) : BaseMapper<AppointmentSubjectRelation, AppointmentSubjectApiModel>() {

    /**
     * Only the first user and the first external user are used. An empty list leaves that field
     * null, so a subject can end up with neither, either or both set.
     */
    override fun map(from: AppointmentSubjectRelation) = AppointmentSubjectApiModel(
            subjectId = from.appointmentSubjectEntity.subjectId,
            user = from.user.firstOrNull()?.let { userEntityMapper.map(it) },
            description = from.appointmentSubjectEntity.description,
            externalUser = from.externalUser.firstOrNull()?.let { externalUserEntityMapper.map(it) }
    )

    /**
     * Expression body that always throws IllegalStateException, so its inferred return type is
     * Nothing.
     */
    override fun reverse(to: AppointmentSubjectApiModel) = throw IllegalStateException("Operation not supported")
}
