/*
 * Holds whether predictive dialing is enabled and the provider state string.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsPredictiveDialerConfigApiModel(
    val enabled: Boolean,
    val providerState: String
)
