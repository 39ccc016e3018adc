package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity

@Dao
interface AppointmentSubjectDao {

    /**
     * REPLACE deletes a subject row with the same key before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<AppointmentSubjectEntity>): List<Long>

    @Query("DELETE FROM appointment_subject")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appointmentSubjectEntity: AppointmentSubjectEntity): Long

    /**
     * Reads appointment_service_subject_json, not appointment_subject, matching subject_id to the
     * given user id.
     */
    @Query("SELECT appointment_service_subject_json.appt_id FROM appointment_service_subject_json WHERE subject_id = :userId")
    fun getAppointmentsIdsByUser(
        userId: String
    ): List<String>
}
