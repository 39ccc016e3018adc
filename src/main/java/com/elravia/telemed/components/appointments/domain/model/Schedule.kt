/*
 * Holds a time span as two Doubles, with a status marked as a ScheduleStatus code.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Schedule(val startTime: Double,
                    val endTime: Double,
                    @ScheduleStatus val status: Int)
