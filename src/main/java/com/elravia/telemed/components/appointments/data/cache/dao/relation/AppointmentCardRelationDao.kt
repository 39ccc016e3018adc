/*
 * Loads appointment card relations from the Room cache and fills each one with the conversations,
 * participants, users, prescription ids and summaries it refers to. Every batch lookup goes
 * through a chunked wrapper that splits the id list into groups of 999 and joins the results, so
 * no single IN query binds more than 999 parameters, the default SQLite limit in older versions.
 * The two getFullAppointmentCardRelations overloads differ only in how the base appointments are
 * chosen, by rowid range or by id list. Both then collect ids across the whole batch, fetch each
 * kind of related row once, and attach the results to every relation.
 */
package com.elravia.telemed.components.appointments.data.cache.dao.relation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentCardRelation
import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationCardRelation

@Dao
interface AppointmentCardRelationDao {

    /**
     * The `to` value is an end rowid, not a row count. With from=20 and to=30, the appointments
     * with rowid 21 to 30 are returned.
     */
    @Transaction
    @Query("SELECT * FROM appointment " +
            "WHERE rowid > :from AND rowid <= :to")
    fun getAppointmentCardRelations(from: Int, to: Int): List<AppointmentCardRelation>

    @Transaction
    @Query("SELECT * FROM appointment WHERE id IN (:appointmentIds)")
    fun getAppointmentCardRelationByIds(appointmentIds: List<String>): List<AppointmentCardRelation>

    /**
     * Example: 2500 ids become chunks of 999, 999 and 502, so three queries run and their lists
     * are joined in chunk order; an empty list runs no query and returns an empty list.
     */
    fun getChunkedAppointmentCardRelationByIds(appointmentIds: List<String>): List<AppointmentCardRelation> {
        return appointmentIds
                .chunked(999)
                .map { getAppointmentCardRelationByIds(it) }
                .flatten()
    }

    @Transaction
    @Query("SELECT id, initiator_id, type, start, end, status FROM conversation WHERE id IN (:ids)")
    fun getConversationCardByIds(ids: List<Int>): List<ConversationCardRelation>

    /**
     * Uses the same chunking as the appointment lookup; each conversation row is read as a
     * ConversationCardRelation built from only the six selected columns.
     */
    fun getChunkedConversationCardByIds(ids: List<Int>): List<ConversationCardRelation> {
        return ids
                .chunked(999)
                .map { getConversationCardByIds(it) }
                .flatten()
    }

    @Query("SELECT * FROM participant WHERE id IN (:ids)")
    fun getParticipantsByIds(ids: List<Int>): List<ParticipantEntity>

    @Query("SELECT participant_id FROM conversation_participant_relation WHERE conversation_id IN (:ids)")
    fun getParticipantIdsByConversationIds(ids: List<Int>): List<Int>

    /**
     * An id can repeat within and across chunks. The union in the callers removes such repeats.
     */
    fun getChunkedParticipantIdsByConversationIds(ids: List<Int>): List<Int> {
        return ids
                .chunked(999)
                .map { getParticipantIdsByConversationIds(it) }
                .flatten()
    }

    /**
     * Returns only those given ids whose prescription status is not 1. This is how
     * prescriptions with status 1 get dropped.
     */
    @Query("SELECT id FROM prescription WHERE id IN (:ids) AND status != 1")
    fun getRelevantPrescriptionIds(ids: List<Long>): List<Long>

    /**
     * The filter runs in SQL for each chunk, so ids missing from the prescription table are
     * dropped along with those whose status is 1.
     */
    fun getChunkedRelevantPrescriptionIds(ids: List<Long>): List<Long> {
        return ids
                .chunked(999)
                .map { getRelevantPrescriptionIds(it) }
                .flatten()
    }

    @Transaction
    @Query("SELECT * FROM summary WHERE summary.id in (:ids)")
    fun getSummaryRelationsByIds(ids: List<Int>): List<SummaryRelation>

    fun getChunkedSummaryRelationsByIds(ids: List<Int>): List<SummaryRelation> {
        return ids
                .chunked(999)
                .map { getSummaryRelationsByIds(it) }
                .flatten()
    }

    @Query("SELECT * FROM user WHERE id IN (:ids)")
    fun getUserByIds(ids: List<String>): List<UserEntity>

    fun getChunkedUserByIds(ids: List<String>): List<UserEntity> {
        return ids
                .chunked(999)
                .map { getUserByIds(it) }
                .flatten()
    }

    @Query("SELECT * FROM external_user WHERE id IN (:ids)")
    fun getExternalUsersByIds(ids: List<String>): List<ExternalUserEntity>

    fun getChunkedExternalUsersByIds(ids: List<String>): List<ExternalUserEntity> {
        return ids
                .chunked(999)
                .map { getExternalUsersByIds(it) }
                .flatten()
    }

    @Query("SELECT * FROM appointment_subject WHERE subject_id IN (:ids)")
    fun getAppSubjectByIds(ids: List<Int>): List<AppointmentSubjectEntity>

    fun getChunkedAppSubjectByIds(ids: List<Int>): List<AppointmentSubjectEntity> {
        return ids
                .chunked(999)
                .map { getAppSubjectByIds(it) }
                .flatten()
    }

    @Transaction
    fun getFullAppointmentCardRelations(from: Int, to: Int): List<AppointmentCardRelation> {
        val relations = getAppointmentCardRelations(from, to)
        val conversationIds = relations.flatMap { it.conversationIds }.distinct()
        // union yields a set, so a participant id that appears both on a relation and through a
        // conversation link is fetched once.
        val participantIds = relations.flatMap { it.participantIds }.union(
                getChunkedParticipantIdsByConversationIds(conversationIds)
        ).toList()
        val prescriptionIds = relations.flatMap { it.prescriptionIds }.distinct()
        val summaryIds = relations.flatMap { it.summaryIds }

        val conversations = getChunkedConversationCardByIds(conversationIds)
        // Participants are fetched in the same 999-id chunks as the other lookups, written inline
        // here.
        val participants = participantIds.chunked(999).flatMap { getParticipantsByIds(it) }
        val prescriptions = getChunkedRelevantPrescriptionIds(prescriptionIds)
        val summaries = getChunkedSummaryRelationsByIds(summaryIds)

        val userIds = participants.map { it.userId }

        val users = getChunkedUserByIds(userIds)

        // apply mutates each relation in place and returns it, so the returned list holds the same
        // objects the first query produced, with their lists appended to.
        return relations.map {
            it.apply {
                participantEntities.addAll(participants)
                conversationCardRelations.addAll(conversations)
                userEntities.addAll(users)
                // Only the relation's own prescriptions and summaries are attached
                relevantPrescriptionIds.addAll(this.prescriptionIds.filter { pId -> prescriptions.contains(pId) })
                summaryRelations.addAll(summaries.filter { s -> this.summaryIds.contains(s.summaryEntity.summaryId) })
            }
        }
    }

    @Transaction
    fun getFullAppointmentCardRelations(appointmentIds: List<String>): List<AppointmentCardRelation> {
        val relations = getChunkedAppointmentCardRelationByIds(appointmentIds)
        val conversationIds = relations.flatMap { it.conversationIds }.distinct()
        val participantIds = relations.flatMap { it.participantIds }.union(
                getChunkedParticipantIdsByConversationIds(conversationIds)
        ).toList()
        val prescriptionIds = relations.flatMap { it.prescriptionIds }.distinct()
        val summaryIds = relations.flatMap { it.summaryIds }

        val conversations = getChunkedConversationCardByIds(conversationIds)
        val participants = participantIds.chunked(999).flatMap { getParticipantsByIds(it) }
        val prescriptions = getChunkedRelevantPrescriptionIds(prescriptionIds)
        val summaries = getChunkedSummaryRelationsByIds(summaryIds)

        val userIds = participants.map { it.userId }

        val users = getChunkedUserByIds(userIds)

        return relations.map {
            it.apply {
                participantEntities.addAll(participants)
                conversationCardRelations.addAll(conversations)
                userEntities.addAll(users)
                // Only the relation's own prescriptions and summaries are attached
                relevantPrescriptionIds.addAll(this.prescriptionIds.filter { pId -> prescriptions.contains(pId) })
                summaryRelations.addAll(summaries.filter { s -> this.summaryIds.contains(s.summaryEntity.summaryId) })
            }
        }
    }
}
