/*
 * Maps the operation-hours query result to a calendar model, copying each slot's from and to
 * values unchanged and in the same order.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetOperationHoursQuery
import com.elravia.telemed.components.appointment_create_patient.data.model.CalendarApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.TimeSlotApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class OperationHoursMapper @Inject constructor() : Function<GetOperationHoursQuery.Data, CalendarApiModel> {
    override fun apply(data: GetOperationHoursQuery.Data): CalendarApiModel {
        // An empty slot list gives an empty calendar; nothing is filtered or sorted here.
        return CalendarApiModel(timeSlotList = (data.operationHours.timeSlots()
                .map { TimeSlotApiModel(from = it.from(), to = it.to()) }))
    }
}
