/*
 * Carries a status for one conversation within an appointment, passable as a NotificationMessage.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.notifications.data.NotificationMessage

data class ConversationUpdateApiModel(

        val appointmentId : String,

        val conversationId : Int,

        val status : Int

) : NotificationMessage
