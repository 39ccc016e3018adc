/*
 * Maintains link rows between appointments and file metadata, with lookup and deletion by either
 * side. The one-argument delete overloads are chosen by argument type: an Int removes the links of
 * one file, a String those of one appointment.
 */
package com.elravia.telemed.components.appointments.data.cache.dao.join

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin

@Dao
interface AppointmentAndFileMetaDataJoinDao {

    /**
     * Returns a single row; if several rows share the file id, Room maps the first one.
     */
    @Query("SELECT * FROM appointment_file_meta_data_relation WHERE file_meta_data_id = :fileMetaDataId")
    fun getByFileMetaDataId(fileMetaDataId: Int): AppointmentAndFileMetaDataJoin

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<AppointmentAndFileMetaDataJoin>): List<Long>

    @Query("DELETE FROM appointment_file_meta_data_relation")
    fun delete()

    @Query("DELETE FROM appointment_file_meta_data_relation WHERE file_meta_data_id = :fileMetaDataId")
    fun delete(fileMetaDataId:Int)

    @Query("DELETE FROM appointment_file_meta_data_relation WHERE appointment_id = :appointmentId")
    fun delete(appointmentId: String)
}
