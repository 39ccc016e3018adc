/*
 * Turns a cached appointment group, loaded with its partial relations, into the API model. It
 * copies the group id and current appointment id, and passes the partials to the injected partial
 * mapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupRelationMapper @Inject constructor(
    private val appointmentGroupPartialRelationMapper: AppointmentGroupPartialRelationMapper
) : BaseMapper<AppointmentGroupRelation, AppointmentGroupApiModel>() {

    override fun map(from: AppointmentGroupRelation) = AppointmentGroupApiModel(
        groupId = from.appointmentGroupEntity.groupId,
        currentAppointmentId = from.appointmentGroupEntity.currentAppointmentId,
        appointmentGroupPartials = appointmentGroupPartialRelationMapper.map(from.apptPartialRelations)
    )

    /**
     * Conversion back to the cached form is not available. Any call throws IllegalStateException,
     * and the Nothing return type tells callers it never returns.
     */
    override fun reverse(to: AppointmentGroupApiModel): Nothing {
        throw IllegalStateException("Not implemented")
    }
}
