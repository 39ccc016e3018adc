/*
 * Converts the cached archive variant of the sorted id entity to the same
 * SortedAppointmentIdApiModel the other cache mappers use. Id and version are copied unchanged in
 * both directions.
 */
package com.elravia.telemed.components.appointment_push.data.cache.mapper

import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedArchiveAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortedArchiveAppointmentIdEntityMapper @Inject constructor() :
    BaseMapper<SortedArchiveAppointmentIdEntity, SortedAppointmentIdApiModel>() {

    /**
     * Archive rows and active rows come out as the same API model type, so the caller must keep
     * track of which cache a list came from.
     */
    override fun map(from: SortedArchiveAppointmentIdEntity) = SortedAppointmentIdApiModel(
        from.id,
        from.version
    )

    override fun reverse(to: SortedAppointmentIdApiModel) = SortedArchiveAppointmentIdEntity(
        to.id,
        to.version
    )
}
