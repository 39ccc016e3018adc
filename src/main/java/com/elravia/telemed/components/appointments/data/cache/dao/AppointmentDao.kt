/*
 * Room DAO for appointment rows and for assembling the data needed to close an appointment. Writes
 * are ignore-on-conflict inserts, replace inserts and updates, and insertOrUpdate combines the
 * first and the last into a per-row upsert inside one transaction. Reads return values, lists,
 * Singles or Flowable streams by id, room id, fetching user, service or group.
 * getAppointmentClosingData runs three queries within one transaction: the appointment's partial
 * closing data, then the prescriptions whose ids that data lists, then the summaries linked
 * through appointment_summary_relation. It adds the last two results into the first one's lists.
 */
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
     * Returns the new row id, or -1 when a row with the same primary key already exists and the
     * insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(appointmentEntity: AppointmentEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(appointmentEntities: List<AppointmentEntity>): List<Long>

    /**
     * REPLACE deletes a conflicting stored row and inserts this one in its place, unlike
     * insertIgnore, which keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplace(appointmentEntity: AppointmentEntity): Long

    @Update
    fun update(appointmentEntity: AppointmentEntity)

    /**
     * Same update as the method above, returned as a Completable instead of running directly.
     */
    @Update
    fun updateCompletable(appointmentEntity: AppointmentEntity): Completable

    @Transaction
    fun insertOrUpdate(appointmentEntities: List<AppointmentEntity>) {
        appointmentEntities.forEach { appointmentEntity ->
            val id = insertIgnore(appointmentEntity)
            // -1 from insertIgnore means the primary key is taken, so the stored row is
            // overwritten by update; for a list holding one new and one stored appointment, the
            // first is inserted and only the second is updated.
            if (id == -1L) {
                update(appointmentEntity)
            }
        }
    }

    /**
     * A Room Flowable of a single entity emits nothing while no row has this id.
     */
    @Query("SELECT * FROM appointment WHERE id = :appointmentId")
    fun flowAppointmentById(appointmentId: String): Flowable<AppointmentEntity>

    /**
     * Null when no appointment has this room id.
     */
    @Query("SELECT id FROM appointment WHERE chat_room_id = :roomId")
    fun getIdByRoomId(roomId: String): String?

    @Query("SELECT appointment.id FROM appointment WHERE appointment.id = :appointmentId")
    fun flowAppointmentIdById(appointmentId: String): Flowable<String>

    /**
     * Only appointments whose fetched_by equals userId; Room re-emits the whole list whenever the
     * appointment table changes.
     */
    @Query("SELECT * FROM appointment WHERE fetched_by = :userId")
    fun flowFetchedAppointmentsByUserId(
        userId: String
    ): Flowable<List<AppointmentEntity>>

    /**
     * Reads the id and version of every stored appointment, with no filter.
     */
    @Query("SELECT id, version FROM appointment")
    fun getAppointmentVersions(): List<AppointmentIdVersion>

    /**
     * Without wildcards LIKE compares service_id to serviceId as text, ignoring case for ASCII
     * letters.
     */
    @Query("SELECT appointment.id FROM appointment WHERE appointment.service_id LIKE :serviceId")
    fun getAppointmentsIdsByService(
        serviceId: Int
    ): List<String>

    /**
     * A % or _ inside groupId acts as a LIKE wildcard; otherwise this matches appt_group_id,
     * ignoring case for ASCII letters.
     */
    @Query("SELECT appointment.id FROM appointment WHERE appointment.appt_group_id LIKE :groupId")
    fun getAppointmentsIdsByGroup(
        groupId: String
    ): List<String>

    /**
     * Always emits a count, which is 0 when the appointment is absent.
     */
    @Query("SELECT COUNT(*) FROM appointment WHERE id = :appointmentId")
    fun getCountAppointmentById(appointmentId: String): Single<Int>

    @Transaction
    fun getAppointmentClosingData(appointmentId: String): AppointmentClosingDataEntity {
        val partlyAppointmentClosingData =
            getPartlyAppointmentClosingData(appointmentId)
        // The prescription lookup needs the ids read by the partial query, so the partial query
        // has to run first.
        val prescriptionEntities = getPrescriptionsByIds(partlyAppointmentClosingData.prescriptionIds)
        val summaryRelations = getSummaryRelationsByApptId(appointmentId)
        // The result's lists are filled in place, and the same object returned by the partial
        // query is handed back.
        partlyAppointmentClosingData.prescriptionsEntities.addAll(prescriptionEntities)
        partlyAppointmentClosingData.summaryRelations.addAll(summaryRelations)
        return partlyAppointmentClosingData
    }

    @Transaction
    @Query(
        """
            SELECT summary.id,
                   summary.author_id,
                   summary.description,
                   summary.referral,
                   summary.height,
                   summary.weight,
                   summary.fever,
                   summary.blood_pressure,
                   summary.pulse,
                   summary.other,
                   summary.allergy,
                   summary.additional_sensitivity,
                   summary.background_diseases,
                   summary.previous_hospitalizations,
                   summary.general_state,
                   summary.consult_reasons_and_general_complaints,
                   summary.affected_body_area,
                   summary.main_affected_areas,
                   summary.main_primary_lesions,
                   summary.secondary_lesions,
                   summary.notes
            FROM summary INNER JOIN appointment_summary_relation
            ON summary.id = appointment_summary_relation.summary_id
            WHERE appointment_summary_relation.appointment_id = :appointmentId
        """
    )
    fun getSummaryRelationsByApptId(appointmentId: String): List<SummaryRelation>

    /**
     * Ids with no prescription row are skipped, and rows whose status equals 1 are dropped, so the
     * result can be shorter than ids.
     */
    @Transaction
    @Query(
        """
            SELECT * FROM prescription
            WHERE prescription.id IN (:ids)
            AND prescription.status != 1
        """
    )
    fun getPrescriptionsByIds(ids: List<Int>): List<PrescriptionEntity>

    /**
     * Reads only the listed columns; the prescription and summary lists of the result are filled
     * afterwards by getAppointmentClosingData.
     */
    @Transaction
    @Query(
        """
            SELECT id,
                   status,
                   summary_required,
                   permissions,
                   appt_group_id,
                   appointment.summary_template_type,
                   appointment.prescription_template_type
            FROM appointment
            WHERE id = :appointmentId
        """
    )
    fun getPartlyAppointmentClosingData(appointmentId: String): AppointmentClosingDataEntity

    /**
     * Removes the appointment row alone; the relation DAOs each offer a delete(appointmentId) for
     * their own link rows.
     */
    @Query("DELETE FROM appointment WHERE id = :appointmentId")
    fun delete(appointmentId: String)
}
