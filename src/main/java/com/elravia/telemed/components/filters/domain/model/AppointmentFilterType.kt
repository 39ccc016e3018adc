/*
 * Lists the kinds of appointment filters, from sorting and service through to schedule and group
 * appointment.
 */
package com.elravia.telemed.components.filters.domain.model

/**
 * Types of appointment filters
 */
enum class AppointmentFilterType {
    SORT,
    SERVICE,
    DATE,
    LAST_CONVERSATION_STATUS,
    ASSIGNEE,
    APPOINTMENT_STATE,
    CLOSE_REASON,
    SCHEDULE,
    GROUP_APPOINTMENT
}
