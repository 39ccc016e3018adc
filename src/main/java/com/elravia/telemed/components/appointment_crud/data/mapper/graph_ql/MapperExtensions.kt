/*
 * Translates the GraphQL update status into the domain enum one case at a time.
 */
package com.elravia.telemed.components.appointment_crud.data.mapper.graph_ql

import com.elravia.telemed.apollo.type.AppointmentUpdateStatus
import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdateStatusEnum

fun AppointmentUpdateStatus.toAppointmentStatusMap(): AppointmentUpdateStatusEnum {
    // Any value not listed here, including one added to the schema later, throws
    // IllegalStateException.
    return when (this) {
        AppointmentUpdateStatus.REMOVED_FROM_SCOPE -> AppointmentUpdateStatusEnum.REMOVED_FROM_SCOPE
        AppointmentUpdateStatus.UPDATED -> AppointmentUpdateStatusEnum.UPDATED
        AppointmentUpdateStatus.ADDED_TO_SCOPE -> AppointmentUpdateStatusEnum.ADDED_TO_SCOPE
        else -> throw IllegalStateException("Unknown AppointmentUpdateStatus status")
    }
}
