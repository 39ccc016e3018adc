/*
 * Maps a cached partial group relation to its API model. It copies the appointment ID, status,
 * version, group ID and group position straight from the partial group entity, and delegates the
 * subject to AppointmentSubjectRelationMapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupPartialRelation
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupPartialApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupPartialRelationMapper @Inject constructor(
    private val appointmentSubjectRelationMapper: AppointmentSubjectRelationMapper
) :
    BaseMapper<AppointmentGroupPartialRelation, AppointmentGroupPartialApiModel>() {
    override fun map(from: AppointmentGroupPartialRelation): AppointmentGroupPartialApiModel {
        return AppointmentGroupPartialApiModel(
            appointmentId = from.appointmentPartialGroupEntity.appointmentId,
            subject = appointmentSubjectRelationMapper.map(from.appointmentSubjectRelation.first()),
            status = from.appointmentPartialGroupEntity.status,
            version = from.appointmentPartialGroupEntity.version,
            groupPosition = from.appointmentPartialGroupEntity.groupPosition,
            groupId = from.appointmentPartialGroupEntity.groupId
        )
    }

    override fun reverse(to: AppointmentGroupPartialApiModel): AppointmentGroupPartialRelation {
        throw IllegalStateException("Not implemented")
    }
}
