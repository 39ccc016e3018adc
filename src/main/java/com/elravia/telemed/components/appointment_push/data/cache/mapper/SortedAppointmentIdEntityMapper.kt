/*
 * Copies id and version unchanged between the cached SortedAppointmentIdEntity and
 * SortedAppointmentIdApiModel, so map followed by reverse gives back the same pair of values.
 */
package com.elravia.telemed.components.appointment_push.data.cache.mapper

import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortedAppointmentIdEntityMapper @Inject constructor() :
    BaseMapper<SortedAppointmentIdEntity, SortedAppointmentIdApiModel>() {

    /**
     * The values are passed by position, so the constructor order of both types must stay id first
     * and version second.
     */
    override fun map(from: SortedAppointmentIdEntity) = SortedAppointmentIdApiModel(
        from.id,
        from.version
    )

    override fun reverse(to: SortedAppointmentIdApiModel) = SortedAppointmentIdEntity(
        to.id,
        to.version
    )
}
