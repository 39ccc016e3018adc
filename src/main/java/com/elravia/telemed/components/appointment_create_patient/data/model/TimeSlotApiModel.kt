/*
 * One slot from OperationHoursMapper, with from and to copied straight from the query.
 */
package com.elravia.telemed.components.appointment_create_patient.data.model

data class TimeSlotApiModel (
        val from: Double,
        val to: Double
)
