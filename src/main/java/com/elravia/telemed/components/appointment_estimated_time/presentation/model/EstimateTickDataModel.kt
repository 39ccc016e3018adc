/*
 * Pairs an appointment's estimated time with its remaining whole minutes.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.model

data class EstimateTickDataModel(
        val appointmentEstimatedTime: AppointmentEstimatedTimeModel,
        val minutesLeft: Int
)
