/*
 * Pairs an appointment id, conversation id and timeToHide value in one type.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.notifications.data.NotificationMessage

/**
 * Implementing NotificationMessage lets it be passed wherever that type is accepted.
 */
data class ConversationRunningLongApiModel(

        val appointmentId : String,
        val conversationId : Int,
        val timeToHide : Long

) : NotificationMessage
