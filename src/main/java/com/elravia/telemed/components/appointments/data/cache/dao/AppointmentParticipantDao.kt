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
     * IGNORE skips duplicate appointment–participant links and returns -1 for each.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appointmentParticipantEntities: List<AppointmentParticipantEntity>): List<Long>

    /**
     * Removes links for every appointment. Participant rows themselves stay.
     */
    @Query("DELETE FROM appointment_participant")
    fun delete()

    @Query("DELETE FROM appointment_participant WHERE appt_id = :appointmentId")
    fun delete(appointmentId: String)

    @Query("DELETE FROM appointment_participant WHERE appt_id IN (:ids)")
    fun deleteRelationsByAppointmentIds(ids: List<String>)

    @Transaction
    @Query("" +
            "SELECT participants.* from appointment_participant " +
            "INNER JOIN participants ON appointment_participant.participant_id = participants.id " +
            "WHERE appt_id = :appointmentId")
    fun flowParticipantsByAppointmentId(appointmentId: String): Flowable<List<ParticipantEntity>>

    @Query("" +
            "SELECT participants.* from appointment_participant " +
            "INNER JOIN participants ON appointment_participant.participant_id = participants.id " +
            "WHERE appt_id = :appId")
    fun getParticipantsByAppId(appId: String): Single<List<ParticipantEntity>>

    /**
     * DISTINCT collapses a participant linked to several appointments into one row.
     */
    @Query("SELECT DISTINCT participants.* " +
            "FROM appointment_participant AS ap " +
            "INNER JOIN participants ON ap.participant_id = participants.id ")
    fun flowParticipantsFromAppointments(): Flowable<List<ParticipantEntity>>

    /**
     * Patients only (participant_type 0) with a user_id that is not null, not empty and not "0".
     * is_temporary comes from the subject row whose subject_id equals the user_id, and is NULL if
     * there is none. Highest participant id first.
     */
    @Transaction
    @Query("""
        SELECT participants.id, participants.user_id, participants.service_id, participants.connected, participants.last_read_message_sid, appointment_subject.is_temporary, participants.service_id, participants.participant_type, participants.participant_name
        FROM appointment_participant
        INNER JOIN participants ON appointment_participant.participant_id = participants.id
        LEFT JOIN appointment_subject ON participants.user_id = appointment_subject.subject_id
        WHERE participants.participant_type = 0
        AND participants.user_id IS NOT NULL
        AND participants.user_id != ''
        AND participants.user_id != '0'
        AND appt_id = :appointmentId
        ORDER BY participants.id DESC
        """)
    fun flowPatientUsersByAppointment(appointmentId: String): Flowable<List<UserEntity>>

    /**
     * Returns participants.user_id values read as Int, not participant row ids.
     */
    @Query("SELECT user_id FROM participants INNER JOIN appointment_participant ON appointment_participant.participant_id = participants.id WHERE appt_id = :appId")
    fun getParticipantsIdsByAppId(appId: String): List<Int>

    /**
     * One row per link, so a participant in several appointments repeats.
     */
    @Query("SELECT participants.* FROM appointment_participant INNER JOIN participants ON appointment_participant.participant_id = participants.id WHERE user_id = :userId")
    fun getParticipantsFromAppointmentsByUserId(userId: String): List<ParticipantEntity>

    /**
     * Filters on the link's participant id. The join only drops links whose participant row is
     * gone. No DISTINCT, so an appointment repeats once per matching link.
     */
    @Query("SELECT appointment_participant.appt_id FROM appointment_participant INNER JOIN participants ON appointment_participant.participant_id = participants.id " +
            "WHERE appointment_participant.participant_id IN (:participantIds) ")
    fun getAppointmentsIdsByParticipants(participantIds: List<Int>): List<String>

    /**
     * No DISTINCT: an appointment appears once per matching participant link.
     */
    @Query("SELECT appt_id FROM appointment_participant INNER JOIN participants ON appointment_participant.participant_id = participants.id WHERE participants.user_id = :userId")
    fun getAppointmentsIdsByUser(userId: String): List<String>
}
