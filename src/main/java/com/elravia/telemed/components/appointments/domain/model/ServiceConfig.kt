/*
 * Carries a service's appointment settings as one immutable value: two Double durations, a String
 * list type, an Int schedule type and many Boolean flags.
 */
package com.elravia.telemed.components.appointments.domain.model

/**
 * As a data class it gets value-based equals and copy, so changing one flag means copy(flag =
 * ...).
 */
data class ServiceConfig(
    val appointmentTimeSlot: Double,
    val conversationDuration: Double,
    val subjectsEnabled: Boolean,
    val subjectsRequired: Boolean,
    val subjectsRequireIdentifiedUsers: Boolean,
    val videoRecordingEnabled: Boolean,
    val audioRecordingEnabled: Boolean,
    val fileUploadsEnabled: Boolean,
    val summaryEnabled: Boolean,
    val summaryRequired: Boolean,
    val prescriptionsEnabled: Boolean,
    val selfServiceEnabled: Boolean,
    val providerAvailabilityEnabled: Boolean,
    val customerAvailabilityEnabled: Boolean,
    val listType: String,
    val scheduleType: Int,
    val forceCloseAppointmentEnabled: Boolean,
    val conversationTypeSelectionEnabled: Boolean,
    val multiParticipantCallEnabled: Boolean,
)
