/*
 * Receives a subset of conversation columns from a Room query, matched to fields by name.
 * initiatorId is mapped to the conversation entity's initiator column instead.
 */
package com.elravia.telemed.components.appointments.data.cache.relation_model

import androidx.room.ColumnInfo
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity

data class ConversationCardRelation(
    val id: Int,
    @ColumnInfo(name = ConversationEntity.INITIATOR_ID_COLUMN)
    val initiatorId: String,
    val type: Int,
    val start: Double,
    val end: Double,
    val status: Int
)
