/*
 * Room DAO for appointment-to-summary link rows, which SummaryCache writes and the summary join
 * queries read; links can be deleted in full or per appointment.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity

@Dao
interface AppointmentSummaryDao {

    /**
     * IGNORE keeps an existing link and returns -1 for it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appointmentSummaryEntities: List<AppointmentSummaryEntity>): List<Long>

    @Query("DELETE FROM appointment_summary_relation")
    fun delete()

    @Query("DELETE FROM appointment_summary_relation WHERE appointment_id = :appointmentId")
    fun delete(appointmentId: String)

}
