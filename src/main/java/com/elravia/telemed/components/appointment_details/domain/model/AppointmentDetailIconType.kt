/*
 * Six icon categories that a resource icon picks by enum constant instead of by resource id.
 */
package com.elravia.telemed.components.appointment_details.domain.model

enum class AppointmentDetailIconType {
    SERVICE,
    PROVIDER,
    PARTICIPANT,
    REGARDING,
    SCHEDULE,
    APPOINTMENT_ID
}
