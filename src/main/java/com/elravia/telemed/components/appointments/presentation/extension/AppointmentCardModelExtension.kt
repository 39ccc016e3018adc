/*
 * Derives display decisions for an appointment card from its model and optional estimate data. The
 * two estimate checks share one rule: nothing is shown for an archived appointment, for a status
 * in the completed list, or when the estimated timestamp is missing or not positive. The time-left
 * check adds a window on the minutes left. The conversation helpers choose a single conversation
 * from the card's list, and the attachment check tests for meta-data ids.
 */
package com.elravia.telemed.components.appointments.presentation.extension

import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper
import com.elravia.telemed.components.appointments.presentation.model.ConversationCardModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived

fun AppointmentCardWrapper.isEstimatedTimeShown(): Boolean {
    val completedStatusCodes = listOf(1)
    // Missing tick data, estimate or timestamp all fall back to 0, which the check below treats as
    // "no estimate".
    val estimatedTimestamp = estimateTickData?.appointmentEstimatedTime?.estimatedTimestamp?.toLong() ?: 0

    return !this.appointmentCardModel.isAppointmentArchived() &&
            this.appointmentCardModel.status !in completedStatusCodes &&
            estimatedTimestamp > 0
}

fun AppointmentCardWrapper.isEstimatedTimeLeftShown(): Boolean {
    // Missing tick data gives 0 minutes, which fails the "> 0" test, so the countdown stays
    // hidden.
    val estimatedTimeLeft = estimateTickData?.minutesLeft ?: 0
    val completedStatusCodes = listOf(1)
    val maxMinutesLeft = 60
    val estimatedTimestamp = estimateTickData?.appointmentEstimatedTime?.estimatedTimestamp?.toLong() ?: 0
    // Time left must be strictly between 0 and 60 minutes: 45 shows the countdown, while 60 and 0
    // both hide it.
    return !this.appointmentCardModel.isAppointmentArchived() &&
            !completedStatusCodes.contains(this.appointmentCardModel.status) &&
            estimatedTimestamp > 0 &&
            estimatedTimeLeft < maxMinutesLeft &&
            estimatedTimeLeft > 0
}

/**
 * Conversations with status CREATED are skipped, and the remaining one with the greatest start
 * wins. On equal starts maxByOrNull keeps the first in list order, and an empty or all-CREATED
 * list gives null.
 */
fun AppointmentCardWrapper.getLastConversation(): ConversationCardModel? {
    return appointmentCardModel.conversations
            .filter { conversationCardModel -> conversationCardModel.status != ConversationStatus.CREATED }
            .maxByOrNull { it.start }
}

/**
 * Returns the first PENDING conversation in list order, or null if none exists; later pending
 * entries are ignored.
 */
fun AppointmentCardWrapper.getPendingConversation(): ConversationCardModel? {
    return appointmentCardModel.conversations
            .firstOrNull { conversationCardModel -> conversationCardModel.status == ConversationStatus.PENDING }
}

fun AppointmentCardModel.hasAttachments(): Boolean {
    return metaDataIds.isNotEmpty()
}
