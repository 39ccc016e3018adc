/*
 * Describes one conversation participant by a string id, an integer service id and an integer
 * type.
 */
package com.elravia.telemed.components.conversations.data.model

data class ConversationParticipantApiModel(val participantId: String,
                                           val serviceId: Int,
                                           val type: Int)
