package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsSchedule
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsScheduleModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsScheduleMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsSchedule, AppointmentDetailsScheduleModel>() {

    override fun map(from: AppointmentDetailsSchedule): AppointmentDetailsScheduleModel {
        return AppointmentDetailsScheduleModel(
            status = from.status,
            startTime = from.startTime,
            endTime = from.endTime
        )
    }

    /**
     * Throws IllegalStateException for any input, so a schedule model cannot be mapped back to the
     * domain type.
     */
    override fun reverse(to: AppointmentDetailsScheduleModel): AppointmentDetailsSchedule {
        throw IllegalStateException("Mapping from AppointmentDetailsScheduleModel to AppointmentDetailsSchedule is not implemented ")
    }
}
