package com.elravia.telemed.components.appointment_details.data.cache.relation_model

/**
 * A plain value holder; two cards are equal only when all five fields match.
 */
data class DetailsConversationCardRelation(
    val conversationId: Int,
    val status: Int,
    val start: Double,
    val end: Double,
    val initiatorType: Int
)
