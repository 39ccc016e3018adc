package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.Appointment

// Conversation status codes 5, 3 and 6
fun Appointment.hasCompletedConversation() =
    conversations.map { it.status }
        .any { it == 5 || it == 3 || it == 6 }

/**
 * Both resource 6 and resource 18 must grant update; a missing resource counts as not granted.
 */
fun Appointment.isCancelActionPermitted() =
    isAppointmentUpdatePermissionGranted() && isCancelPermissionGranted()

// Resource code 6
fun Appointment.isAppointmentUpdatePermissionGranted() =
    (roleResources.firstOrNull { it.resourceCode == 6 }?.update == true)

// Resource code 18
fun Appointment.isCancelPermissionGranted() =
    roleResources.firstOrNull { it.resourceCode == 18 }?.update == true

// Conversation status codes 7, 5 and 3
fun Appointment.hasSuccessfulConversation() =
    conversations.any {
        // Unlike hasCompletedConversation, status 7 counts here and 6 does not.
        it.status == 7
                || it.status == 5
                || it.status == 3
    }
