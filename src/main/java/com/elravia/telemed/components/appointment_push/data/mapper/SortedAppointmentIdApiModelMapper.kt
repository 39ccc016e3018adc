/*
 * Moves an id and version pair between the data-layer SortedAppointmentIdApiModel and the domain
 * SortedAppointmentId. It sits after the cache and GraphQL mappers, which all produce the API
 * model.
 */
package com.elravia.telemed.components.appointment_push.data.mapper

import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointment_push.domain.model.SortedAppointmentId
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortedAppointmentIdApiModelMapper @Inject constructor() :
    BaseMapper<SortedAppointmentIdApiModel, SortedAppointmentId>() {

    override fun map(from: SortedAppointmentIdApiModel) = SortedAppointmentId(
        from.id,
        from.version
    )

    /**
     * Reverse copies the domain values back so they can be handed to the cache mappers' reverse
     * for storage.
     */
    override fun reverse(to: SortedAppointmentId) = SortedAppointmentIdApiModel(
        to.id,
        to.version
    )
}
