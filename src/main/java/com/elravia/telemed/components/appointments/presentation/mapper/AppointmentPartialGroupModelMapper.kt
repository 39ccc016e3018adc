/*
 * Converts one partial appointment inside a group between domain and presentation forms; only the
 * subject goes through a nested mapper, and every other field is passed through as is.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.AppointmentPartialGroup
import com.elravia.telemed.components.appointments.presentation.model.AppointmentPartialGroupModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentPartialGroupModelMapper @Inject constructor(
    private val appointmentSubjectMapper: AppointmentSubjectMapper
) : BaseMapper<AppointmentPartialGroup, AppointmentPartialGroupModel>() {

    /**
     * Both constructors are called by position in the order appointmentId, subject, status,
     * version, groupPosition, groupId, so a reorder of either constructor's parameters must be
     * mirrored here and in reverse.
     */
    override fun map(from: AppointmentPartialGroup): AppointmentPartialGroupModel {
        return AppointmentPartialGroupModel(
            from.appointmentId,
            appointmentSubjectMapper.map(from.subject),
            from.status,
            from.version,
            from.groupPosition,
            from.groupId
        )
    }

    override fun reverse(to: AppointmentPartialGroupModel): AppointmentPartialGroup {
        return AppointmentPartialGroup(
            to.appointmentId,
            appointmentSubjectMapper.reverse(to.subject),
            to.status,
            to.version,
            to.groupPosition,
            to.groupId
        )
    }
}
