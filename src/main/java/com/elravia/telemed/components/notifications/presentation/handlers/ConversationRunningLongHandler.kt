/*
 * Turns a long-running-consultation push into a ConversationRunningLongApiModel and posts it
 * through PushNotificationManager.
 */
package com.elravia.telemed.components.notifications.presentation.handlers

import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import javax.inject.Inject

internal class ConversationRunningLongHandler @Inject constructor(
    val pushNotificationManager: PushNotificationManager
) : NotificationHandler {

    override fun handle(attributes: Map<String, String>) {
        // Each attribute is required. A missing key throws IllegalStateException from error(), and
        // a non-numeric conversationId or secondsLeft throws NumberFormatException;
        // MessagingService catches neither.
        val conversationId = attributes["conversationId"]?.toInt()
            ?: error("conversation id should be type of Long")
        val appointmentId = attributes["appointmentId"]
            ?: error("appointment id should be type of String")
        val secondsLeft = attributes["secondsLeft"]?.toLong()
            ?: error("Missing [secondsLeft] attribute")

        // For example conversationId "42", appointmentId "a7" and secondsLeft "300" give
        // conversationId 42, appointmentId "a7" and timeToHide 300.
        val appointmentMessage = ConversationRunningLongApiModel(
            appointmentId = appointmentId,
            conversationId = conversationId,
            timeToHide = secondsLeft
        )

        pushNotificationManager.postNotificationMessage(appointmentMessage)
    }
}
