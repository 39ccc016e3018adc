/*
 * One time slot, bounded by from and to values stored as Doubles.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.model

data class TimeSlot(
    val from: Double,
    val to: Double
)
