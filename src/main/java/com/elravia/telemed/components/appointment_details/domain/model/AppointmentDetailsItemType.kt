/*
 * Lists the row kinds that AppointmentDetailsCardModelItem.type can take.
 */
package com.elravia.telemed.components.appointment_details.domain.model

enum class AppointmentDetailsItemType {
    SERVICE,
    PROVIDER,
    PARTICIPANT,
    REGARDING,
    SCHEDULE,
    APPOINTMENT_ID
}
