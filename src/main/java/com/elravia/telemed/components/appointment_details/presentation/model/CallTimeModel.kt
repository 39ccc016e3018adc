/*
 * Holds the timing state of a call countdown: the current stage, the appointment start time, when
 * that stage ends and how often to tick. The companion builds the starting state, which is always
 * the first stage.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointment_details.domain.model.UpcomingStage
import com.elravia.telemed.components.appointment_details.presentation.view.extension.getStageEndTimestamp
import com.elravia.telemed.components.appointment_details.presentation.view.extension.getTickInterval

data class CallTimeModel(
    val stage: Int,
    val appointmentStartTimestamp: Long,
    val nextStageTimestamp: Long,
    val tickInterval: Long
) {

    companion object {
        fun getInstance(appointmentStartTimestamp: Long): CallTimeModel {
            // Every call timer starts at the first stage
            val stage = UpcomingStage.SOMEDAY
            // The end timestamp is derived from the stage alone.
            val nextStageTimestamp =
                getStageEndTimestamp(stage)
            // The tick interval depends on both the stage and the appointment start time.
            val tickInterval =
                getTickInterval(stage, appointmentStartTimestamp)

            return CallTimeModel(
                stage = stage,
                appointmentStartTimestamp = appointmentStartTimestamp,
                nextStageTimestamp = nextStageTimestamp,
                tickInterval = tickInterval
            )
        }
    }
}
