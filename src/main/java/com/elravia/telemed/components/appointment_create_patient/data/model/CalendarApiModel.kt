/*
 * Holds the time slots built by OperationHoursMapper, in query order.
 */
package com.elravia.telemed.components.appointment_create_patient.data.model

data class CalendarApiModel(val timeSlotList: List<TimeSlotApiModel>)
