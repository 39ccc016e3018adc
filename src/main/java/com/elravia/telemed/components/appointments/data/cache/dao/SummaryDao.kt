/*
 * Caches visit summaries and their diagnostics and reads them back per appointment.
 * getFullSummaryCardRelation loads a SummaryCardRelation from one appointment row, then fetches
 * the summary rows whose ids it carries and appends them, all in one transaction. The two
 * SummaryRelation queries instead join summary with appointment_summary_relation, one as a
 * Flowable stream and one as a one-shot Single. Inserts replace rows with clashing keys.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.SummaryCardRelation
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SummaryDao {

    /**
     * REPLACE deletes a row that clashes on a key before inserting; the result holds one row id
     * per entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(summaryEntities: List<SummaryEntity>): List<Long>

    /**
     * Same REPLACE rule as insert, applied to diagnostic rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDiagnostics(diagnosticEntities: List<DiagnosticEntity>): List<Long>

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
    fun getSummaryCardRelation(appointmentId: String): SummaryCardRelation

    @Query("SELECT * FROM summary WHERE id IN (:ids)")
    fun getSummariesByIds(ids: List<Int>): List<SummaryEntity>

    /**
     * Emits again whenever summary or appointment_summary_relation changes.
     */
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
    /**
     * Each selected column must match a SummaryRelation field name for Room to map it; an
     * appointment with no linked summaries emits an empty list.
     */
    fun flowSummaryRelationsByApptId(appointmentId: String): Flowable<List<SummaryRelation>>

    /**
     * Same join as flowSummaryRelationsByApptId, but returned as a Single that emits once, and run
     * inside a transaction.
     */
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
    fun getSummaryRelationsByApptId(appointmentId: String): Single<List<SummaryRelation>>

    /**
     * Clears only the summary table; rows in appointment_summary_relation are left as they are.
     */
    @Query("DELETE FROM summary")
    fun delete()

    @Transaction
    fun getFullSummaryCardRelation(appointmentId: String): SummaryCardRelation {
        val summaryCardRelation = getSummaryCardRelation(appointmentId)
        val summaryEntities = getSummariesByIds(summaryCardRelation.summaryIds)
        summaryCardRelation.summaryEntities.addAll(summaryEntities)
        return summaryCardRelation
    }
}
