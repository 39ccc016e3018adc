package com.elravia.telemed.components.appointments.data.cache.relation_model

/**
 * Equality covers all six fields, including the Double start and end.
 */
data class ConversationCardRelation(
    val id: Int,
    val initiatorId: String,
    val type: Int,
    val start: Double,
    val end: Double,
    val status: Int
)
