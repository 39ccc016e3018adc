/*
 * Converts between the cached unenforced variant of the sorted id entity and the shared
 * SortedAppointmentIdApiModel, copying id and version unchanged both ways.
 */
package com.elravia.telemed.components.appointment_push.data.cache.mapper

import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedUnenforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortedUnenforcedAppointmentIdEntityMapper @Inject constructor() :
    BaseMapper<SortedUnenforcedAppointmentIdEntity, SortedAppointmentIdApiModel>() {

    /**
     * The result has the same type as the archive and enforced mappers produce, so the source
     * cache cannot be read back from the model.
     */
    override fun map(from: SortedUnenforcedAppointmentIdEntity) = SortedAppointmentIdApiModel(
        from.id,
        from.version
    )

    override fun reverse(to: SortedAppointmentIdApiModel) = SortedUnenforcedAppointmentIdEntity(
        to.id,
        to.version
    )
}
