/*
 * Pairs a conversation id with an email and a phone number.
 */
package com.elravia.telemed.components.conversations.presentation.model

data class InviteParticipantModel(
    val conversationId: Int,
    val email: String,
    val phoneNumber: String
)
