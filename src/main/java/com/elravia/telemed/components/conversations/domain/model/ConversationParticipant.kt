/*
 * Immutable participant entry with a string id, a service id and an Int type code that has no
 * IntDef restriction.
 */
package com.elravia.telemed.components.conversations.domain.model

data class ConversationParticipant(
    val id: String,
    val serviceId: Int,
    val type: Int
)
