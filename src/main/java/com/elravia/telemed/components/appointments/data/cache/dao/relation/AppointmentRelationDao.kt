/*
 * Loads appointment relations by id and fills each one with the conversations, participants,
 * summaries, prescriptions and users gathered for the whole batch. Unlike the card DAO, these
 * lookups pass each id list to a single IN query without chunking.
 */
package com.elravia.telemed.components.appointments.data.cache.dao.relation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentRelation
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation
import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationRelation

@Dao
interface AppointmentRelationDao {

    @Transaction
    @Query("SELECT * FROM appointment WHERE appointment.id IN (:appointmentIds)")
    fun getAppointmentRelations(appointmentIds: List<String>): List<AppointmentRelation>

    @Transaction
    @Query("SELECT * FROM conversation WHERE id IN (:ids)")
    fun getConversationRelationsByIds(ids: List<Int>): List<ConversationRelation>

    @Query("SELECT * FROM participant WHERE id IN (:ids)")
    fun getParticipantsByIds(ids: List<Int>): List<ParticipantEntity>

    @Transaction
    @Query("SELECT * FROM summary WHERE summary.id in (:ids)")
    fun getSummaryRelationsByIds(ids: List<Int>): List<SummaryRelation>

    @Query("SELECT * FROM prescription WHERE prescription.id in (:ids)")
    fun getPrescriptionsByIds(ids: List<Int>): List<PrescriptionEntity>

    @Transaction
    @Query("SELECT * FROM summary WHERE summary.id in (:ids)")
    fun getSummariesByIds(ids: List<Int>): List<SummaryEntity>

    @Query("SELECT * FROM user WHERE id IN (:ids)")
    fun getUserByIds(ids: List<String>): List<UserEntity>

    @Query("SELECT * FROM appointment_subject WHERE subject_id IN (:ids)")
    fun getAppSubjectRelationByIds(ids: List<Int>): List<AppointmentSubjectRelation>

    @Transaction
    fun getFullAppointmentRelations(appointmentIds: List<String>): List<AppointmentRelation> {
        val relations = getAppointmentRelations(appointmentIds)
        val conversationIds = relations.flatMap { it.conversationIds }.distinct()
        val conversations = getConversationRelationsByIds(conversationIds)
        val participantIdsFromConversationPermissions = conversations.flatMap { it.participantIds }
        // union returns a set, so a participant referenced both by an appointment and by one of
        // its conversations is loaded once; toList keeps first-seen order.
        val participantIds = relations.flatMap { it.participantIds }.union(participantIdsFromConversationPermissions.distinct()).toList()
        val summaryIds = relations.flatMap { it.summaryIds }.distinct()
        val prescriptionIds = relations.flatMap { it.prescriptionIds }.distinct()

        val participants = getParticipantsByIds(participantIds)

        val userIds = participants.map { it.userId }
        val summaries = getSummaryRelationsByIds(summaryIds)
        val prescriptions = getPrescriptionsByIds(prescriptionIds)
        val users = getUserByIds(userIds)

        // apply appends to each relation's own lists and returns the same object, so the mapped
        // list holds the fetched relations after mutation.
        return relations.map {
            it.apply {
                participantEntities.addAll(participants)
                conversationRelations.addAll(conversations)
                summaryRelations.addAll(summaries)
                prescriptionEntities.addAll(prescriptions)
                userEntities.addAll(users)
            }
        }
    }
}
