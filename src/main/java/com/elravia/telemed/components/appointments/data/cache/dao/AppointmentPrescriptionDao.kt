/*
 * Room DAO for appointment-to-prescription link rows: IGNORE inserts, and deletes of all links, of
 * one appointment's links, or of one prescription's links.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity

@Dao
interface AppointmentPrescriptionDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appointmentPrescriptionEntities: List<AppointmentPrescriptionEntity>): List<Long>

    @Query("DELETE FROM appointment_prescription_relation")
    fun delete()

    @Query("DELETE FROM appointment_prescription_relation WHERE appointment_id = :appointmentId")
    fun delete(appointmentId: String)

    /**
     * This Int overload matches prescription_id, while the String overload above matches
     * appointment_id.
     */
    @Query("DELETE FROM appointment_prescription_relation WHERE prescription_id = :id")
    fun delete(id: Int)

}
