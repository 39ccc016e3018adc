/*
 * Writes appointment subjects to the cache by reducing the linked user and external user to their
 * ids.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.model.AppointmentSubjectApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentSubjectEntityMapper @Inject constructor(
    private val userEntityMapper: UserEntityMapper,
    private val externalUserEntityMapper: ExternalUserEntityMapper
) : BaseMapper<AppointmentSubjectEntity, AppointmentSubjectApiModel>() {

    /**
     * Always throws IllegalStateException, since the stored row keeps only userId and
     * externalUserId, not the user data the API model carries.
     */
    override fun map(from: AppointmentSubjectEntity): AppointmentSubjectApiModel =
        throw IllegalStateException("Use fun map(from: AppointmentSubjectEntity, userEntity: UserEntity)")

    /**
     * Either user may be absent: a null user or externalUser yields a null userId or
     * externalUserId, so a subject with only an external user is stored with userId null.
     */
    override fun reverse(to: AppointmentSubjectApiModel) =
        AppointmentSubjectEntity(
            subjectId = to.subjectId,
            userId = to.user?.userId,
            externalUserId = to.externalUser?.id,
            description = to.description
        )
}
