/*
 * Bundles an appointment card with its service model, optional estimate tick data and a per-minute
 * tick count, so all four travel as one value.
 */
package com.elravia.telemed.components.appointments.presentation.model

import com.elravia.telemed.components.appointment_estimated_time.presentation.model.EstimateTickDataModel

data class AppointmentCardWrapper (val appointmentCardModel: AppointmentCardModel,
                                   val serviceModelList: ServiceModel,
                                   val estimateTickData: EstimateTickDataModel?,
                                   val perMinuteTicks: Long)
