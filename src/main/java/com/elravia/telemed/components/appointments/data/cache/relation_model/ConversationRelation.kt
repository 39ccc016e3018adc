package com.elravia.telemed.components.appointments.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity

/**
 * Only ids are kept here. Their order matters for equals and hashCode.
 */
data class ConversationRelation(
    val conversationEntity: ConversationEntity,
    val participantIds: List<Int>
)
