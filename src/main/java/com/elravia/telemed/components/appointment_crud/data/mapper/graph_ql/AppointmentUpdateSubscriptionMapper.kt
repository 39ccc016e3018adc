/*
 * Converts one GraphQL appointment update payload into the API update model. Status and version
 * come from the nested appointment, and statusUpdate comes from the update's own status. Mapping
 * back is not supported and throws.
 */
package com.elravia.telemed.components.appointment_crud.data.mapper.graph_ql

import com.elravia.telemed.apollo.AppointmentUpdateSubscription
import com.elravia.telemed.components.appointment_crud.data.model.AppointmentUpdateApiModel
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.appointmentStatusMap
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentUpdateSubscriptionMapper @Inject constructor() : BaseMapper<AppointmentUpdateSubscription.AppointmentUpdate, AppointmentUpdateApiModel>() {
    override fun map(from: AppointmentUpdateSubscription.AppointmentUpdate) =
            AppointmentUpdateApiModel(
                    appointmentId = from.appointmentId(),
                    status = from.appointment()?.status()!!.appointmentStatusMap(),
                    version = from.appointment()?.version()!!.toLong(),
                    statusUpdate = from.status()!!.toAppointmentStatusMap()
            )

    override fun reverse(to: AppointmentUpdateApiModel): AppointmentUpdateSubscription.AppointmentUpdate {
        throw IllegalStateException("Not implemented")
    }
}
