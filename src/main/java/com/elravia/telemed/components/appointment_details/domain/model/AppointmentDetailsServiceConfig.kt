/*
 * Per-service feature flags, an integer schedule type and a nested dialer configuration; the flags
 * are plain booleans, with no checks tying related ones such as summaryRequired and
 * summaryEnabled.
 */
package com.elravia.telemed.components.appointment_details.domain.model

/**
 * All fields are vals, so a changed setting needs copy().
 */
data class AppointmentDetailsServiceConfig(
        val fileUploadsEnabled: Boolean,
        val summaryEnabled: Boolean,
        val summaryRequired: Boolean,
        val prescriptionsEnabled: Boolean,
        val providerAvailabilityEnabled: Boolean,
        val customerAvailabilityEnabled: Boolean,
        val conversationTypeSelectionEnabled: Boolean,
        val scheduleType: Int,
        val forceCloseAppointmentEnabled: Boolean,
        val appointmentDetailsDialerConfig: AppointmentDetailsDialerConfig
)
