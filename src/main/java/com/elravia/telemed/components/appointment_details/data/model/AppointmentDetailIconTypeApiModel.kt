/*
 * Fixed icon kinds that a resource icon picks among, rather than carrying a URI or text.
 */
package com.elravia.telemed.components.appointment_details.data.model

enum class AppointmentDetailIconTypeApiModel {
    SERVICE,
    PROVIDER,
    PARTICIPANT,
    REGARDING,
    SCHEDULE,
    APPOINTMENT_ID,
}
