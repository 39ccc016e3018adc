/*
 * Converts an appointment subject, which may point to an internal user, an external user or
 * neither, between API and domain forms. subjectId and description are copied, and each user side
 * goes to its own injected mapper.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.AppointmentSubjectApiModel
import com.elravia.telemed.components.appointments.data.model.ExternalUserApiModel
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentSubject
import com.elravia.telemed.components.appointments.domain.model.ExternalUser
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentSubjectApiModelMapper @Inject constructor(
    private val userApiModelMapper: UserApiModelMapper,
    private val externalUserApiModelMapper: ExternalUserApiModelMapper,
) : BaseMapper<AppointmentSubjectApiModel, AppointmentSubject>() {

    /**
     * Each user field is mapped only when present: a null user or externalUser stays null and its
     * mapper is not called. Both may be null or both set, since nothing here requires exactly one.
     */
    override fun map(from: AppointmentSubjectApiModel): AppointmentSubject {
        return AppointmentSubject(
            subjectId = from.subjectId,
            user = from.user?.let { userApiModelMapper.map(it) },
            externalUser = from.externalUser?.let { externalUserApiModelMapper.map(it) },
            description = from.description,
        )
    }

    /**
     * The same null-preserving rule applies in reverse, so a subject with only externalUser
     * round-trips with user still null.
     */
    override fun reverse(to: AppointmentSubject): AppointmentSubjectApiModel {
        return AppointmentSubjectApiModel(
            subjectId = to.subjectId,
            user = to.user?.let { userApiModelMapper.reverse(it) },
            externalUser = to.externalUser?.let { externalUserApiModelMapper.reverse(it) },
            description = to.description,
        )
    }
}
