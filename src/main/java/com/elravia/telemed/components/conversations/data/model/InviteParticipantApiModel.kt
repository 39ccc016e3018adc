/*
 * Carries a conversation id with the non-null email and phone number for an invitation.
 */
package com.elravia.telemed.components.conversations.data.model

data class InviteParticipantApiModel(val conversationId: Int,
                                     val email: String,
                                     val phoneNumber: String)
