/*
 * Wraps the list of time slots returned for a contract's operation hours.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.model

data class Calendar(
    val timeSlotList: List<TimeSlot>
)
