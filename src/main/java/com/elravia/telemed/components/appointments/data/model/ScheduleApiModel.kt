/*
 * Holds a time span as two Double values plus an integer status code.
 */
package com.elravia.telemed.components.appointments.data.model

data class ScheduleApiModel(
    val startTime: Double,
    val endTime: Double,
    val status: Int
)
