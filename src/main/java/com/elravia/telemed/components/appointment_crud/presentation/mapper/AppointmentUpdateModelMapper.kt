/*
 * Converts appointment update events between the domain AppointmentUpdate and the presentation
 * AppointmentUpdateModel by copying appointment id, status, version and status update one to one,
 * with no nested mapping, so map followed by reverse gives back the same field values.
 */
package com.elravia.telemed.components.appointment_crud.presentation.mapper

import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdate
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentUpdateModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentUpdateModelMapper @Inject constructor()
    : BaseMapper<AppointmentUpdate, AppointmentUpdateModel>() {

    override fun map(from: AppointmentUpdate): AppointmentUpdateModel {
        return AppointmentUpdateModel(
            from.appointmentId,
            from.status,
            from.version,
            from.statusUpdate
        )
    }

    override fun reverse(to: AppointmentUpdateModel): AppointmentUpdate {
        return AppointmentUpdate(
            to.appointmentId,
            to.status,
            to.version,
            to.statusUpdate
        )
    }
}
