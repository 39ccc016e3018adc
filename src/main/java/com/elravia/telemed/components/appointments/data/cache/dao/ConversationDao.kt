/*
 * Room DAO for conversation rows, found through appointment_conversation_relation. Conversations
 * are replace-inserted. deleteConversationByAppointmentIds removes, for each appointment, the
 * conversation-participant links and then the conversations, and returns every conversation id it
 * removed. Reads give conversation ids once or as a stream, and conversation cards as a Single.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationCardRelation
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversationEntities: List<ConversationEntity>): List<Long>

    @Query("DELETE FROM conversation")
    fun delete()

    @Query("DELETE FROM conversation WHERE id IN (SELECT conversation_id FROM appointment_conversation_relation WHERE appointment_id = :appointmentId)")
    fun deleteConversationByAppointmentId(appointmentId: String)

    fun deleteConversationByAppointmentIds(appointmentIds: List<String>): List<Int> {
        val allDeletedConversationIds = mutableListOf<Int>()
        appointmentIds.forEach { appointmentId ->
            val deletedConversationIds = getConversationIdsByAppointmentId(appointmentId)
            if (deletedConversationIds.isNotEmpty()) {
                allDeletedConversationIds.addAll(deletedConversationIds)
                // Participant links go first, then the conversations; the
                // appointment_conversation_relation rows and the participant rows are not touched
                // here.
                deleteConversationParticipantEntitiesByConversationIds(deletedConversationIds)
                deleteConversationByAppointmentId(appointmentId)
            }
        }
        return allDeletedConversationIds
    }
    @Query("DELETE FROM conversation_participant_relation WHERE conversation_id IN (:conversationIds)")
    fun deleteConversationParticipantEntitiesByConversationIds(conversationIds: List<Int>)

    /**
     * Same statement as deleteConversationByAppointmentId.
     */
    @Query("DELETE FROM conversation WHERE id IN (SELECT conversation_id FROM appointment_conversation_relation WHERE appointment_id = :appointmentId)")
    fun delete(appointmentId: String)

    @Query("SELECT id FROM conversation WHERE id IN (SELECT conversation_id FROM appointment_conversation_relation WHERE appointment_id = :appointmentId)")
    fun getConversationIdsByAppointmentId(appointmentId: String): List<Int>

    @Query("SELECT id FROM conversation WHERE id IN (SELECT conversation_id FROM appointment_conversation_relation WHERE appointment_id = :appointmentId)")
    fun flowConversationIdsByAppointmentId(appointmentId: String) : Flowable<List<Int>>

    @Transaction
    @Query("""
        SELECT conversation.*
        FROM conversation WHERE conversation.id IN (SELECT conversation_id FROM appointment_conversation_relation WHERE appointment_id = :appointmentId)
    """)
    fun getConversationCards(appointmentId: String): Single<List<ConversationCardRelation>>
}
