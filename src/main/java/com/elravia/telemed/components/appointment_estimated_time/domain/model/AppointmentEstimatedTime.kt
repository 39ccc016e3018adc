package com.elravia.telemed.components.appointment_estimated_time.domain.model

/**
 * @param estimatedTimestamp estimated time as epoch milliseconds
 */
data class AppointmentEstimatedTime(val appointmentId: String,
                                    val estimatedTimestamp: Double,
                                    val displayMessage : String,
                                    val displayStyleColor : String)
