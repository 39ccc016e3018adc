/*
 * Converts a call-timer tick between CallTimeTick and CallTimeTickModel in both directions,
 * copying stageState and the time left before the appointment starts.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.CallTimeTick
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeTickModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class CallTimeTickMapper @Inject constructor() : BaseMapper<CallTimeTick, CallTimeTickModel>() {

    /**
     * timeLeftToAppointmentStartMillis is copied unchanged, so it stays in milliseconds; for
     * example, 90000 reaches the model as 90000, not as 90.
     */
    override fun map(from: CallTimeTick): CallTimeTickModel {
        return CallTimeTickModel(from.stageState, from.timeLeftToAppointmentStartMillis)
    }

    override fun reverse(to: CallTimeTickModel): CallTimeTick {
        return CallTimeTick(to.stageState, to.timeLeftToAppointmentStartMillis)
    }

}
