/*
 * Groups a stage number with two Long timestamps and a tick interval as one value.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class CallTime(val stage: Int,
                    val appointmentStartTimestamp: Long,
                    val nextStageTimestamp: Long,
                    val tickInterval: Long)
