/*
 * Carries an appointment's schedule status and its start and end times.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

/**
 * These times are Double values, unlike the Long timestamps in AppointmentDetailsModel.
 */
data class AppointmentDetailsScheduleModel(
    val status: Int,
    val startTime: Double,
    val endTime: Double
)
