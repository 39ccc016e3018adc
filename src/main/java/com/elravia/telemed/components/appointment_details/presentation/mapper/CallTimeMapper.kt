/*
 * Moves call timing data between the domain CallTime and the presentation CallTimeModel in both
 * directions, copying stage, the two timestamps and tickInterval.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.CallTime
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class CallTimeMapper @Inject constructor() : BaseMapper<CallTime, CallTimeModel>() {

    /**
     * Values pass through with no unit conversion, so the timestamps and tickInterval keep
     * whatever unit the domain layer uses in both models.
     */
    override fun map(from: CallTime): CallTimeModel {
        return CallTimeModel(from.stage, from.appointmentStartTimestamp, from.nextStageTimestamp, from.tickInterval)
    }

    override fun reverse(to: CallTimeModel): CallTime {
        return CallTime(to.stage, to.appointmentStartTimestamp, to.nextStageTimestamp, to.tickInterval)
    }

}
