/*
 * Holds the predictive dialer settings for an appointment.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

/**
 * Both values are required, since neither has a default.
 */
data class AppointmentDetailsPredictiveDialerConfigModel(
    val enabled: Boolean,
    val providerState: String
)
