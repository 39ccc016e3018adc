package com.elravia.telemed.patient.chat.presentation.view.chat.adapter

import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus

// Conversation status codes 5, 3 and 6 count as completed
fun AppointmentModel.hasCompletedConversation(): Boolean = this.conversations.map { it.status }
    .any { it == ConversationStatus.ENDED || it == ConversationStatus.DISCONNECTED || it == ConversationStatus.FAILED }
