/*
 * Room DAO for appointment subjects: replace-inserts of one or many rows, a delete of all rows,
 * and a lookup of appointment ids through the subject's user.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity

@Dao
interface AppointmentSubjectDao {

    /**
     * REPLACE swaps the new row in for any stored subject with the same primary key; the
     * single-row overload below behaves the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<AppointmentSubjectEntity>): List<Long>

    @Query("DELETE FROM appointment_subject")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appointmentSubjectEntity: AppointmentSubjectEntity): Long

    /**
     * Reads appointment joined with appointment_subject, matching the subject's user_id to the
     * given user id.
     */
    @Query("SELECT appointment.id FROM appointment INNER JOIN appointment_subject ON appointment.subject_id = appointment_subject.subject_id WHERE appointment_subject.user_id = :userId")
    fun getAppointmentsIdsByUser(
        userId: String
    ): List<String>
}
