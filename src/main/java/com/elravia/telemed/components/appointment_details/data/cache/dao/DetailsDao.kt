/*
 * Reads cached appointment details from the Room database. getFullDetailsRelations is the assembly
 * path. It loads appointment relations in batches, then runs three more queries from this
 * interface for each one: participant cards, conversation cards and prescription ids whose status
 * is not 1. It appends their results into the relation's own lists before returning it. The
 * remaining queries return users, subjects, external users, a permissions relation and a stream of
 * one appointment's id, and are called directly.
 */
package com.elravia.telemed.components.appointment_details.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.AppointmentDetailsRelation
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.AppointmentPermissionsRelation
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.DetailsConversationCardRelation
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.DetailsParticipantCardRelation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface DetailsDao {

    @Transaction
    fun getFullDetailsRelations(appointmentIds: List<String>): List<AppointmentDetailsRelation> {
        // Ids are queried in chunks to stay below SQLite's bound variable limit
        return appointmentIds.chunked(999)
            .map { nextAppointmentIds -> getDetailsRelations(nextAppointmentIds) }
            .flatten()
            .map { relation ->
                val participants = getDetailsParticipantCardsByIds(relation.participantIds)
                val conversations = getDetailsConversationsCardsByIds(relation.conversationIds)
                // Each appointment costs three extra queries here, so N appointments make 3N
                // lookups on top of the batch queries.
                val relevantPrescriptionIds = getRelevantPrescriptionIds(relation.appointmentEntity.id)
                relation.participantEntities.addAll(participants)
                relation.conversationEntities.addAll(conversations)
                relation.relevantPrescriptionsIds.addAll(relevantPrescriptionIds)
                relation
            }
    }

    /**
     * Room's Flowable runs this query again and emits again whenever the appointment table
     * changes.
     */
    @Query("SELECT id FROM appointment WHERE id = :appointmentId")
    fun flowAppointmentIdById(appointmentId: String): Flowable<String>

    @Transaction
    @Query("SELECT * FROM appointment WHERE id in(:appointmentIds)")
    fun getDetailsRelations(appointmentIds: List<String>): List<AppointmentDetailsRelation>

    /**
     * Returns only prescriptions that are linked to the appointment through
     * appointment_prescription_relation and whose status is not 1.
     */
    @Query("SELECT prescription.id FROM prescription INNER JOIN appointment_prescription_relation ON prescription.id = appointment_prescription_relation.prescription_id WHERE appointment_prescription_relation.appointment_id = :appointmentId AND prescription.status != 1")
    fun getRelevantPrescriptionIds(appointmentId: String): List<Int>

    @Query("SELECT * FROM user WHERE id IN(:ids)")
    fun getUsersByIds(ids: List<String>): List<UserEntity>

    /**
     * The inner join drops any participant whose user_id has no matching user row, so the result
     * can be shorter than ids.
     */
    @Query("SELECT participant.id, participant.user_id, user.user_type, participant.participant_type, participant.user_availability_status, participant.user_availability_reason, user.phone_number, user.first_name, user.middle_name, user.last_name, user.title, user.date_birth, user.email, user.gender, user.avatar, user.policy_id FROM participant INNER JOIN user ON participant.user_id = user.id WHERE participant.id IN(:ids)")
    fun getDetailsParticipantCardsByIds(ids: List<Int>): List<DetailsParticipantCardRelation>

    @Query("SELECT id, status, start, end, initiator_type FROM conversation WHERE id IN(:ids)")
    fun getDetailsConversationsCardsByIds(ids: List<Int>): List<DetailsConversationCardRelation>

    @Query("SELECT * FROM appointment_subject WHERE subject_id IN(:ids)")
    fun getSubjectEntitiesByIds(ids: List<Int>): List<AppointmentSubjectEntity>

    @Query("SELECT * FROM external_user WHERE id IN(:ids)")
    fun getExternalUsersByIds(ids: List<String>): List<ExternalUserEntity>

    @Transaction
    @Query("SELECT * FROM appointment WHERE id=:appointmentId ")
    fun getPermissionsRelation(appointmentId: String): Single<AppointmentPermissionsRelation?>

}
