/*
 * Immutable value with start and end dates, integer status and type codes, a Long completion
 * timestamp and two separate read-permission flags.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import java.util.Date

data class ScheduleDetails(
        val startTime: Date,
        val endTime: Date,
        val status: Int,
        val readSchedulePermissionGranted: Boolean,
        val readStatusPermissionGranted: Boolean,
        val appointmentStatus: Int,
        val scheduleType: Int,
        val completedTimestamp: Long)
