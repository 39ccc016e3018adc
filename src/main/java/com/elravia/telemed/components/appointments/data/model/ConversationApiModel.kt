/*
 * Carries one conversation's timing, participants, status and status history, plus caller details,
 * in read-only properties.
 */
package com.elravia.telemed.components.appointments.data.model

/**
 * Generated equals compares both lists element by element.
 */
data class ConversationApiModel(

        val conversationId: Int,
        val initiatorId: String,
        val type: Int,
        val start: Double,
        val end: Double,
        val participantApiModels: List<ParticipantApiModel>,
        val status: Int,
        val statusHistoryApiModels: List<ConversationStatusHistoryApiModel>,
        val callDeadLineTimestamp: Float,
        val callerName: String,
        val conversationInitiatorType : Int
)
