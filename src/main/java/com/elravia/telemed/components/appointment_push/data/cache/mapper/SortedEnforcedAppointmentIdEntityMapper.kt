/*
 * Converts between the cached enforced variant of the sorted id entity and the shared
 * SortedAppointmentIdApiModel, copying id and version field by field in both directions.
 */
package com.elravia.telemed.components.appointment_push.data.cache.mapper

import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedEnforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortedEnforcedAppointmentIdEntityMapper @Inject constructor() :
    BaseMapper<SortedEnforcedAppointmentIdEntity, SortedAppointmentIdApiModel>() {

    override fun map(from: SortedEnforcedAppointmentIdEntity) = SortedAppointmentIdApiModel(
        from.id,
        from.version
    )

    /**
     * The arguments are positional, so swapping the entity's constructor parameters would silently
     * swap id and version if their types matched.
     */
    override fun reverse(to: SortedAppointmentIdApiModel) = SortedEnforcedAppointmentIdEntity(
        to.id,
        to.version
    )
}
