/*
 * Pairs one estimated time with its computed minutes left.
 */
package com.elravia.telemed.components.appointment_estimated_time.domain.model

data class EstimateTickData(val appointmentEstimatedTime: AppointmentEstimatedTime, val minutesLeft: Int)
