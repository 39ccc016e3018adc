/*
 * Holds a service's settings as one immutable value: two Double durations, a set of Boolean
 * feature switches, a String list type and an Int schedule type, with data-class equality and
 * copy.
 */
package com.elravia.telemed.components.appointments.data.model

/**
 * No check links related switches, so summaryRequired can be true while summaryEnabled is false.
 */
data class ServiceConfigApiModel(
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
        val multiParticipantCallEnabled: Boolean
)
