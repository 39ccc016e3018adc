/*
 * Converts calendars between API and domain form in both directions by copying each time slot's
 * from and to values.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper

import com.elravia.telemed.components.appointment_create_patient.data.model.CalendarApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.TimeSlotApiModel
import com.elravia.telemed.components.appointment_create_patient.domain.model.Calendar
import com.elravia.telemed.components.appointment_create_patient.domain.model.TimeSlot
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class CalendarApiModelMapper @Inject constructor() :
    BaseMapper<CalendarApiModel, Calendar>() {

    override fun map(from: CalendarApiModel): Calendar {
        // The slots are copied into a new list in their original order, so an empty slot list
        // gives an empty calendar.
        return Calendar(from.timeSlotList.map { TimeSlot(it.from, it.to) })
    }

    override fun reverse(to: Calendar): CalendarApiModel {
        // This is the mirror of map, so a round trip keeps the slots and their order.
        return CalendarApiModel(to.timeSlotList.map { TimeSlotApiModel(it.from, it.to) })
    }
}
