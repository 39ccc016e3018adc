/*
 * Converts an appointment subject between layers. A subject may carry an internal user, an
 * external user, both or neither, and each is converted on its own by UserMapper or
 * ExternalUserMapper.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.AppointmentSubject
import com.elravia.telemed.components.appointments.presentation.model.AppointmentSubjectModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentSubjectMapper @Inject constructor(
    private val userMapper: UserMapper,
    private val externalUserMapper: ExternalUserMapper
) : BaseMapper<AppointmentSubject, AppointmentSubjectModel>() {

    /**
     * Each of user and externalUser is mapped only when non-null, and a null stays null; nothing
     * here checks that exactly one is set. The domain user field is named userModel on the
     * presentation side.
     */
    override fun map(from: AppointmentSubject): AppointmentSubjectModel {
        return AppointmentSubjectModel(
            subjectId = from.subjectId,
            userModel = from.user?.let { userMapper.map(it) },
            externalUser = from.externalUser?.let { externalUserMapper.map(it) },
            description = from.description
        )
    }

    override fun reverse(to: AppointmentSubjectModel): AppointmentSubject {
        return AppointmentSubject(
            subjectId = to.subjectId,
            user = to.userModel?.let { userMapper.reverse(it) },
            externalUser = to.externalUser?.let { externalUserMapper.reverse(it) },
            description = to.description
        )
    }
}
