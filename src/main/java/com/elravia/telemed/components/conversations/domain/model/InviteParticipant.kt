/*
 * Holds the conversation id, email and phone number passed to inviteParticipant.
 */
package com.elravia.telemed.components.conversations.domain.model

data class InviteParticipant(
        val conversationId: Int,
        val email: String,
        val phoneNumber: String
)
