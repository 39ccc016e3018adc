/*
 * Room DAO for the rows that link appointments to conversations: it inserts links and deletes
 * either all of them or those of one appointment.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity

@Dao
interface AppointmentConversationDao {

    /**
     * IGNORE skips a link that conflicts with a stored row; its entry in the returned list is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appointmentConversationEntities: List<AppointmentConversationEntity>): List<Long>

    @Query("DELETE FROM appointment_conversation_relation")
    fun delete()

    @Query("DELETE FROM appointment_conversation_relation WHERE appointment_id = :appointmentId")
    fun delete(appointmentId: String)
}
