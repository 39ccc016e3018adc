/*
 * Holds a schedule's start and end times and its numeric status code.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsScheduleApiModel(
    val startTime: Double,
    val endTime: Double,
    val status: Int
)
