/*
 * Extension checks on an Appointment, based on the statuses of its conversations and on the update
 * flag of role resources with a matching code.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus

// Conversation status codes 5, 3 and 6
fun Appointment.hasCompletedConversation() =
    conversations.map { it.status }
        .any { it == ConversationStatus.ENDED || it == ConversationStatus.DISCONNECTED || it == ConversationStatus.FAILED }

/**
 * Both permission checks must pass. Each check looks only at the first role resource with the
 * matching code, and a missing resource or a null update flag counts as not granted.
 */
fun Appointment.isCancelActionPermitted() =
    isAppointmentUpdatePermissionGranted() && isCancelPermissionGranted()

// Resource code 6
fun Appointment.isAppointmentUpdatePermissionGranted() =
    (roleResources.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS }?.update == true)

// Resource code 18
fun Appointment.isCancelPermissionGranted() =
    roleResources.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_STATUS_CANCELED }?.update == true

// Conversation status codes 7, 5 and 3
fun Appointment.hasSuccessfulConversation() =
    conversations.any {
        // Unlike hasCompletedConversation, FAILED does not count here but IN_PROGRESS does; an
        // appointment with no conversations gives false.
        it.status == ConversationStatus.IN_PROGRESS
                || it.status == ConversationStatus.ENDED
                || it.status == ConversationStatus.DISCONNECTED
    }
