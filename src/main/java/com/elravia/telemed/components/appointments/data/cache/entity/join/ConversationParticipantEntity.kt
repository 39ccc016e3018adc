/*
 * Room join table that links conversations to participants. Unlike the other join tables, both
 * keys are integers.
 */
package com.elravia.telemed.components.appointments.data.cache.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The primary key is conversation id plus participant id, so a participant is linked to a given
 * conversation at most once.
 */
@Entity(tableName = ConversationParticipantEntity.TABLE_NAME, primaryKeys = [ConversationParticipantEntity.CONVERSATION_ID_COLUMN, ConversationParticipantEntity.PARTICIPANT_ID_COLUMN])
data class ConversationParticipantEntity(
        @ColumnInfo(name = CONVERSATION_ID_COLUMN) val conversationId: Int,
        @ColumnInfo(name = PARTICIPANT_ID_COLUMN) val participantId: Int) {

    companion object {
        const val TABLE_NAME = "conversation_participant_relation"
        const val CONVERSATION_ID_COLUMN = "conversation_id"
        const val PARTICIPANT_ID_COLUMN = "participant_id"
    }
}
