package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentIdVersion
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AppointmentDao {

    /**
     * IGNORE returns -1 when a row with the same primary key exists. insertOrUpdate relies on that
     * value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(appointmentEntity: AppointmentEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(appointmentEntities: List<AppointmentEntity>): List<Long>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, unlike insertOrUpdate, which
     * updates in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(appointmentEntity: AppointmentEntity): Long

    @Update
    fun update(appointmentEntity: AppointmentEntity)

    @Update
    fun updateCompletable(appointmentEntity: AppointmentEntity): Completable

    @Transaction
    fun insertOrUpdate(appointmentEntities: List<AppointmentEntity>) {
        appointmentEntities.forEach { appointmentEntity ->
            val id = insertIgnore(appointmentEntity)
            if (id == -1L) {
                update(appointmentEntity)
            }
        }
    }

    /**
     * A Room Flowable of a single entity emits nothing while no non-removed row has this id.
     */
    @Query("SELECT * FROM appointment WHERE removed = 0 AND (appt_id = :appointmentId)")
    fun flowAppointmentById(appointmentId: String): Flowable<AppointmentEntity>

    /**
     * Null when no non-removed appointment has this room id.
     */
    @Query("SELECT appt_id FROM appointment WHERE removed = 0 AND (twilio_room_id = :roomId)")
    fun getIdByRoomId(roomId: String): String?

    @Query("SELECT appt_id FROM appointment WHERE removed = 0 AND (twilio_room_id = :appointmentId)")
    fun flowAppointmentIdById(appointmentId: String): Flowable<String>

    /**
     * Only service 6 or 7, matching the user in either participant slot, ordered by start_time
     * ascending.
     */
    @Query("SELECT * FROM appointment WHERE removed = 0 AND (service = 6 OR service = 7) AND (participant_id_one = :userId OR participant_id_two = :userId) ORDER BY start_time")
    fun flowFetchedAppointmentsByUserId(
        userId: String
    ): Flowable<List<AppointmentEntity>>

    /**
     * One row per appointment joined on service id. There is no removed filter here, so removed
     * appointments are included.
     */
    @Query("SELECT appointment.appt_id, ap_service.version, ap_service.service_id AS service FROM appointment_service_subject_json AS ap_service INNER JOIN appointment ON ap_service.service_id = appointment.service")
    fun getAppointmentVersions(): List<AppointmentIdVersion>

    @Query("SELECT appt_id FROM appointment_service_subject_json WHERE service_id = :serviceId")
    fun getAppointmentsIdsByService(
        serviceId: Int
    ): List<String>

    @Query("SELECT appt_id FROM groups WHERE group_id = :groupId")
    fun getAppointmentsIdsByGroup(
        groupId: String
    ): List<String>

    /**
     * Always emits a count, which is 0 when the appointment is absent or removed.
     */
    @Query("SELECT COUNT() FROM appointment WHERE removed = 0 AND (appt_id = :appointmentId)")
    fun getCountAppointmentById(appointmentId: String): Single<Int>

    /**
     * Built from three reads: the base row, then prescriptions looked up by the base row's ids,
     * then summary relations. The last two are appended to the base entity's lists.
     */
    fun getAppointmentClosingData(appointmentId: String): AppointmentClosingDataEntity {
        val partlyAppointmentClosingData =
            getPartlyAppointmentClosingData(appointmentId)
        val prescriptionEntities = getPrescriptionsByIds(partlyAppointmentClosingData.prescriptionIds)
        val summaryRelations = getSummaryRelationsByApptId(appointmentId)
        partlyAppointmentClosingData.prescriptionsEntities.addAll(prescriptionEntities)
        partlyAppointmentClosingData.summaryRelations.addAll(summaryRelations)
        return partlyAppointmentClosingData
    }

    @Transaction
    @Query(
        """
            SELECT summary.*
            FROM appointment_summary
            INNER JOIN summary ON appointment_summary.summary_id = summary.summary_id
            WHERE appointment_id = :appointmentId
        """
    )
    fun getSummaryRelationsByApptId(appointmentId: String): List<SummaryRelation>

    @Transaction
    @Query(
        """
            SELECT prescription.name AS prescription_name, prescription_license.name AS license_name
            FROM prescription INNER JOIN prescription_license ON prescription.license_id = prescription_license.id
            WHERE prescription.id IN (:ids)
        """
    )
    fun getPrescriptionsByIds(ids: List<Int>): List<PrescriptionEntity>

    /**
     * The LEFT JOINs keep the appointment row even without a subject, prescription or summary.
     * Several prescriptions or summaries produce several rows, and Room maps the first to the
     * single result.
     */
    @Transaction
    @Query(
        """
            SELECT appointment.description,
            	   appointment.start_time,
            	   summary.summary_story AS summary,
            	   appointment.summary_custom_html AS summary_custom_html,
            	   appointment_subject.following_step AS following_step,
            	   appointment_prescription.prescription_id AS prescription_ids
            FROM appointment LEFT JOIN appointment_subject ON appointment.appt_id = appointment_subject.appointment_id
            LEFT JOIN appointment_prescription ON appointment.appt_id = appointment_prescription.appointment_id
            LEFT JOIN appointment_summary ON appointment.appt_id = appointment_summary.appointment_id
            LEFT JOIN summary ON appointment_summary.summary_id = summary.summary_id
            WHERE appointment.appt_id = :appointmentId
        """
    )
    fun getPartlyAppointmentClosingData(appointmentId: String): AppointmentClosingDataEntity

    /**
     * Deletes regardless of the removed flag, unlike the reads above.
     */
    @Query("DELETE FROM appointment WHERE appt_id = :appointmentId")
    fun delete(appointmentId: String)
}
