/*
 * Serializable list of time slots produced and read by CalendarModelMapper.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.model

import java.io.Serializable

data class CalendarModel(val timeSlotList: List<TimeSlotModel>) : Serializable
