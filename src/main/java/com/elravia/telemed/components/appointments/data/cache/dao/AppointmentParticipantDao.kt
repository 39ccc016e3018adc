/*
 * Room DAO for the link table between appointments and participants, and for reads that join it
 * with participant and user rows. Links are inserted with IGNORE and removed for all appointments,
 * for one appointment, or for a list of appointment ids. Reads give an appointment's participants,
 * as a stream or once, and the patient users of an appointment. They also give participant ids
 * and, in the other direction, the appointment ids reached from participant ids or from a user id.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AppointmentParticipantDao {

    /**
     * Conflicting link rows are skipped and report -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appointmentParticipantEntities: List<AppointmentParticipantEntity>): List<Long>

    @Query("DELETE FROM appointment_participant_relation")
    fun delete()

    @Query("DELETE FROM appointment_participant_relation WHERE appointment_id = :appointmentId")
    fun delete(appointmentId: String)

    /**
     * Only the link rows for the listed appointments are deleted; the participant rows themselves
     * stay.
     */
    @Query("DELETE FROM appointment_participant_relation WHERE appointment_id IN (:ids)")
    fun deleteRelationsByAppointmentIds(ids: List<String>)

    @Transaction
    @Query("" +
            "SELECT participant.* from appointment_participant_relation " +
            "INNER JOIN participant ON appointment_participant_relation.participant_id = participant.id " +
            "WHERE appointment_id = :appointmentId")
    /**
     * There is no DISTINCT here, so the list has one entry per matching link row; Room re-emits
     * when the relation or participant table changes.
     */
    fun flowParticipantsByAppointmentId(appointmentId: String): Flowable<List<ParticipantEntity>>

    @Query("" +
            "SELECT participant.* from appointment_participant_relation " +
            "INNER JOIN participant ON appointment_participant_relation.participant_id = participant.id " +
            "WHERE appointment_id = :appId")
    /**
     * Same join as flowParticipantsByAppointmentId, read once as a Single.
     */
    fun getParticipantsByAppId(appId: String): Single<List<ParticipantEntity>>

    @Query("SELECT DISTINCT participant.* " +
            "FROM appointment_participant_relation AS ap " +
            "INNER JOIN participant ON ap.participant_id = participant.id ")
    /**
     * Covers all appointments: DISTINCT collapses a participant linked to several appointments
     * into one entry, and participants with no link are left out.
     */
    fun flowParticipantsFromAppointments(): Flowable<List<ParticipantEntity>>

    /**
     * Users of the patients only (participant_type 0) with a user_id that is not null, not empty
     * and not "0". Highest participant id first.
     */
    @Transaction
    @Query("""
        SELECT user.*
        FROM appointment_participant_relation
        INNER JOIN participant ON appointment_participant_relation.participant_id = participant.id
        INNER JOIN user ON participant.user_id = user.id
        WHERE participant.participant_type = 0
        AND participant.user_id IS NOT NULL
        AND participant.user_id != ''
        AND participant.user_id != '0'
        AND appointment_id = :appointmentId
        ORDER BY participant.id DESC
        """)
    fun flowPatientUsersByAppointment(appointmentId: String): Flowable<List<UserEntity>>

    /**
     * Returns participant row ids.
     */
    @Query("SELECT participant.id FROM participant INNER JOIN appointment_participant_relation ON appointment_participant_relation.participant_id = participant.id WHERE appointment_id = :appId")
    fun getParticipantsIdsByAppId(appId: String): List<Int>

    /**
     * Matches user_id across all appointments without DISTINCT, so a participant linked to two
     * appointments appears twice.
     */
    @Query("SELECT participant.* FROM appointment_participant_relation INNER JOIN participant ON appointment_participant_relation.participant_id = participant.id WHERE user_id = :userId")
    fun getParticipantsFromAppointmentsByUserId(userId: String): List<ParticipantEntity>

    /**
     * Returns one appointment id per matching link, so ids can repeat; link rows whose participant
     * row is missing are dropped by the inner join.
     */
    @Query("SELECT appointment_participant_relation.appointment_id FROM appointment_participant_relation INNER JOIN participant ON appointment_participant_relation.participant_id = participant.id " +
            "WHERE appointment_participant_relation.participant_id IN (:participantIds) ")
    fun getAppointmentsIdsByParticipants(participantIds: List<Int>): List<String>

    /**
     * Filters on participant.user_id; an appointment appears once for each of its participants
     * that has this user id.
     */
    @Query("SELECT appointment_id FROM appointment_participant_relation INNER JOIN participant ON appointment_participant_relation.participant_id = participant.id WHERE participant.user_id = :userId")
    fun getAppointmentsIdsByUser(userId: String): List<String>
}
