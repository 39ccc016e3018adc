/*
 * Holds whether the dialer is enabled and the provider state as text.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsDialerConfig(
    val enabled: Boolean,
    val providerState: String
)
