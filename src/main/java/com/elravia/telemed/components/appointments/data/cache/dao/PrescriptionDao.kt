/*
 * Caches prescriptions and reads them back per appointment in two ways.
 * getFullPrescriptionsInfoRelation loads a PrescriptionsInfoRelation from one appointment row,
 * then fetches the prescription rows whose ids it carries and appends them to its entity list.
 * flowPrescriptionsByApptId instead joins through appointment_prescription_relation and re-emits
 * whenever the queried tables change. Inserts replace rows that share a key.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.PrescriptionsInfoRelation
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import io.reactivex.Flowable

/**
 * Room DAO for prescriptions and their link to appointments through appointment_prescription_relation.
 */
@Dao
interface PrescriptionDao {

    /**
     * REPLACE deletes any row that clashes on a key before inserting the new one; the result holds
     * one row id per entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(prescriptionEntities: List<PrescriptionEntity>): List<Long>

    @Transaction
    @Query(
        """
            SELECT appointment.id,
                   appointment.status,
                   appointment.permissions
            FROM appointment
            WHERE appointment.id = :appointmentId
        """
    )
    fun getPrescriptionsInfoRelation(appointmentId: String): PrescriptionsInfoRelation

    @Query("SELECT * FROM prescription WHERE id IN (:ids)")
    fun getPrescriptionsByIds(ids: List<Int>): List<PrescriptionEntity>

    @Query("SELECT * FROM prescription INNER JOIN appointment_prescription_relation ON appointment_prescription_relation.prescription_id = prescription.id WHERE appointment_prescription_relation.appointment_id = :appointmentId")
    fun flowPrescriptionsByApptId(appointmentId: String): Flowable<List<PrescriptionEntity>>

    @Query("DELETE FROM prescription")
    fun delete()

    @Query("DELETE FROM prescription WHERE id = :id")
    fun delete(id: Int)

    /**
     * Mutates the relation returned by getPrescriptionsInfoRelation and returns that same object:
     * ids with no prescription row are skipped, and an empty id list adds nothing.
     */
    fun getFullPrescriptionsInfoRelation(appointmentId: String): PrescriptionsInfoRelation {
        val prescriptionsInfoRelation = getPrescriptionsInfoRelation(appointmentId)
        val prescriptionEntities = getPrescriptionsByIds(prescriptionsInfoRelation.prescriptionsIds)
        prescriptionsInfoRelation.prescriptionsEntities.addAll(prescriptionEntities)
        return prescriptionsInfoRelation
    }
}
