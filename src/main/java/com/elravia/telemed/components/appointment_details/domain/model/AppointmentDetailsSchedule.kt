/*
 * Holds a schedule's start and end times as Doubles plus an integer status.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsSchedule(val startTime: Double, val endTime: Double, val status: Int)
