/*
 * Pairs a conversation row with the IDs of its participants. Room fetches those IDs in a second
 * query on the join table, projected to the participant column. AppointmentRelation holds a list
 * of these objects, but Room leaves that list empty.
 */
package com.elravia.telemed.components.appointments.data.cache.relation_model

import androidx.room.Embedded
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.ConversationParticipantEntity

data class ConversationRelation(
    @Embedded
    val conversationEntity: ConversationEntity,
    @Relation(entity = ConversationParticipantEntity::class, parentColumn = ConversationEntity.ID_COLUMN, entityColumn = ConversationParticipantEntity.CONVERSATION_ID_COLUMN, projection = [ConversationParticipantEntity.PARTICIPANT_ID_COLUMN])
    val participantIds: List<Int>
)
