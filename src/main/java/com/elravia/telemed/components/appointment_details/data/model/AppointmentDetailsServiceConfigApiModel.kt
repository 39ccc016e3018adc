/*
 * Immutable bundle of appointment-detail settings with no logic of its own: Boolean switches for
 * uploads, summaries, prescriptions, availability, forced closing and conversation type choice,
 * plus an integer schedule type.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsServiceConfigApiModel(
        val fileUploadsEnabled: Boolean,

        val summaryEnabled: Boolean,
        val summaryRequired: Boolean,

        val prescriptionsEnabled: Boolean,

        val providerAvailabilityEnabled: Boolean,
        val customerAvailabilityEnabled: Boolean,

        val scheduleType: Int,
        val forceCloseAppointmentEnabled: Boolean,
        val conversationTypeSelectionEnabled: Boolean
)
