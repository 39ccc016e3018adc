/*
 * Holds one appointment's estimated time as a Double timestamp with a display message and style
 * colour string, all non-null.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.model

data class AppointmentEstimatedTimeApiModel(val appointmentId: String,
                                            val estimatedTimestamp: Double,
                                            val displayMessage: String,
                                            val displayStyleColor: String)
