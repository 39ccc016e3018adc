/*
 * Room DAO for conversation-participant links and the participants behind them.
 * deleteParticipantEntitiesByConversationIds works in batches. For each batch it collects
 * participant ids through the link table, deletes the links, and then deletes those participant
 * rows.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.join.ConversationParticipantEntity

@Dao
interface ConversationParticipantDao {

    /**
     * IGNORE skips a conflicting link and reports -1 for it in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(conversationParticipantEntities: List<ConversationParticipantEntity>): List<Long>

    @Query("DELETE FROM conversation_participant_relation")
    fun delete()

    fun deleteParticipantEntitiesByConversationIds(conversationIds: List<Int>) {
        // Batches of 999 ids keep each statement within SQLite's bound-variable limit
        conversationIds.chunked(999).forEach {
            // Participant ids must be read before the link rows are deleted, because this lookup
            // joins through conversation_participant_relation. Swapping the order would find nothing.
            val participantIdsByConversationIds = getParticipantIdsByConversationIds(it)
            deleteConversationParticipantEntitiesByConversationIds(it)
            deleteParticipantEntitiesByIds(participantIdsByConversationIds)
        }
    }

    @Query("DELETE FROM conversation_participant_relation WHERE conversation_id IN (:conversationIds)")
    fun deleteConversationParticipantEntitiesByConversationIds(conversationIds: List<Int>)

    @Query("DELETE FROM participant WHERE id IN (:participantIds)")
    fun deleteParticipantEntitiesByIds(participantIds: List<Int>)

    @Query(
        """SELECT P1.id
            FROM conversation AS C1
            INNER JOIN conversation_participant_relation AS CP1 ON CP1.conversation_id = C1.id
            INNER JOIN participant AS P1 ON P1.id = CP1.participant_id
            WHERE CP1.conversation_id IN (:conversationIds)"""
    )
    /**
     * Inner joins drop ids whose conversation or participant row is missing, and a participant in
     * two of the listed conversations appears twice.
     */
    fun getParticipantIdsByConversationIds(conversationIds: List<Int>): List<Int>
}
