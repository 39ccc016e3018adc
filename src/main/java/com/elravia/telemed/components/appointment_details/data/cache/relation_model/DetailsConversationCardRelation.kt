/*
 * Room fills the id and initiator type from named columns, while status, start and end must come
 * back under exactly those column names.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.ColumnInfo
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity

data class DetailsConversationCardRelation(
    @ColumnInfo(name = ConversationEntity.ID_COLUMN)
    val conversationId: Int,
    val status: Int,
    val start: Double,
    val end: Double,
    @ColumnInfo(name = ConversationEntity.INITIATOR_TYPE_COLUMN)
    val initiatorType: Int
)
