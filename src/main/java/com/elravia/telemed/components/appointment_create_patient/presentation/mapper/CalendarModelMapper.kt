/*
 * Converts a domain Calendar into a presentation CalendarModel and back, rebuilding each time slot
 * with the same from and to values. The two directions mirror each other, so map followed by
 * reverse gives equal slots in the same order.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.mapper

import com.elravia.telemed.components.appointment_create_patient.domain.model.Calendar
import com.elravia.telemed.components.appointment_create_patient.domain.model.TimeSlot
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CalendarModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.TimeSlotModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class CalendarModelMapper @Inject constructor() : BaseMapper<Calendar, CalendarModel>() {

    /**
     * The slot list keeps its order. An empty domain list gives an empty model list, and the
     * Double bounds are copied unchanged.
     */
    override fun map(from: Calendar): CalendarModel =
        CalendarModel(
            timeSlotList = from.timeSlotList.map { timeSlot ->
                TimeSlotModel(
                    from = timeSlot.from,
                    to = timeSlot.to,
                )
            }
        )

    /**
     * This mirrors map, creating a fresh domain TimeSlot for every TimeSlotModel.
     */
    override fun reverse(to: CalendarModel): Calendar =
        Calendar(
            timeSlotList = to.timeSlotList.map { timeSlotModel ->
                TimeSlot(
                    from = timeSlotModel.from,
                    to = timeSlotModel.to,
                )
            }
        )
}
