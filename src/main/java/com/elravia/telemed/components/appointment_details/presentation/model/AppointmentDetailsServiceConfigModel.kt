/*
 * Carries a service's feature switches for appointment details as plain values, with no logic of
 * its own.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

/**
 * Nothing here ties summaryRequired to summaryEnabled, and scheduleType stays a raw integer.
 */
data class AppointmentDetailsServiceConfigModel(
    val fileUploadsEnabled: Boolean,
    val summaryEnabled: Boolean,
    val summaryRequired: Boolean,
    val prescriptionsEnabled: Boolean,
    val providerAvailabilityEnabled: Boolean,
    val customerAvailabilityEnabled: Boolean,
    val forceCloseAppointmentEnabled: Boolean,
    val conversationTypeSelectionEnabled: Boolean,
    val predictiveDialerConfig: AppointmentDetailsPredictiveDialerConfigModel,
    val scheduleType: Int
)
