/*
 * Converts a live appointment update between its API model and its domain model by copying the
 * same four fields in each direction.
 */
package com.elravia.telemed.components.appointment_crud.data.mapper

import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdate
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentUpdateApiModelMapper @Inject constructor() : BaseMapper<AppointmentUpdateApiModel, AppointmentUpdate>() {

    /**
     * The arguments are positional, so both constructors must keep the order id, status, version,
     * statusUpdate; reordering either class could swap fields of the same type.
     */
    override fun map(from: AppointmentUpdateApiModel): AppointmentUpdate = AppointmentUpdate(
        from.appointmentId,
        from.status,
        from.version,
        from.statusUpdate
    )

    override fun reverse(to: AppointmentUpdate): AppointmentUpdateApiModel = AppointmentUpdateApiModel(
        to.appointmentId,
        to.status,
        to.version,
        to.statusUpdate
    )
}
