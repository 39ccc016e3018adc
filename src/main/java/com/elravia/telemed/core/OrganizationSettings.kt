/*
 * Holds per-organization options such as terms requirements, reminder timing, chat and archive
 * visibility and summary length.
 */
package com.elravia.telemed.core

data class OrganizationSettings(
    val hasTermsAndConditions: Boolean,
    val termsAndConditions: String,
    val overdueAppointmentReminderTime: Float,
    val redirectPatientToNearestAppointment: Boolean,
    val hideTimeInChat: Boolean,
    val maxSummaryLength: Int,
    val hideArchive: Boolean,
    val isMyAccountFeatureEnabled: Boolean,
    val patientEmailRequired: Boolean
)
