/*
 * The four states an appointment's details can be in.
 */
package com.elravia.telemed.components.appointment_details.domain.model

enum class AppointmentDetailsStatus {
    OPENED,
    CLOSED,
    CANCELLED,
    DELETED
}
