/*
 * Room DAO for file metadata rows and their links to appointments through
 * appointment_file_meta_data_relation. Writes are replace-inserts of lists, or upserts that try an
 * IGNORE insert and update on a -1 result, one row at a time. Deletes and reads go by metadata id,
 * by id list, or by the files linked to one or more appointments, and flowFileMetaData streams an
 * appointment's files.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import io.reactivex.Flowable

@Dao
interface FileMetaDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileMetaDataEntities: List<FileMetaDataEntity>): List<Long>

    /**
     * IGNORE leaves a row with the same primary key in place and returns -1, so upsert updates it
     * (a REPLACE would delete it first, and the delete cascades to its appointment links).
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(fileMetaDataEntities: FileMetaDataEntity): Long

    @Update
    fun update(fileMetaDataEntities: List<FileMetaDataEntity>)

    @Update
    fun update(fileMetaDataEntities: FileMetaDataEntity)

    /**
     * Returns the insert's result, so a new file yields its row id while a stored one is updated
     * and yields -1.
     */
    fun upsert(f: FileMetaDataEntity): Long = insert(f).also { if (it == -1L) update(f) }
    /**
     * Each entity gets its own insert and possible update, and the results come back in input
     * order.
     */
    fun upsert(fileMetaDataEntities: List<FileMetaDataEntity>): List<Long> = fileMetaDataEntities.map { upsert(it) }

    @Query("DELETE FROM file_meta_data")
    fun delete()

    /**
     * The Int overload matches file_meta_data_id; the String overload below matches the files
     * linked to the appointment.
     */
    @Query("DELETE FROM file_meta_data WHERE file_meta_data_id = :fileMetaDataId")
    fun delete(fileMetaDataId: Int)

    @Query("DELETE FROM file_meta_data WHERE file_meta_data_id IN (SELECT file_meta_data_id FROM appointment_file_meta_data_relation WHERE appointment_id = :appointmentId)")
    fun delete(appointmentId: String)

    @Query("DELETE FROM file_meta_data WHERE file_meta_data_id IN (:fileMetaDataIds)")
    fun deleteByIds(fileMetaDataIds: List<Int>)

    /**
     * The subquery reads the link table, so this must run while the appointments' link rows still
     * exist.
     */
    @Query("DELETE FROM file_meta_data WHERE file_meta_data_id IN (SELECT file_meta_data_id FROM appointment_file_meta_data_relation WHERE appointment_id IN (:appointmentIds))")
    fun deleteByAppointmentIds(appointmentIds: List<String>)

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM file_meta_data WHERE file_meta_data_id = :fileMetaDataId")
    fun getFileMetaDataById(fileMetaDataId: Int): FileMetaDataEntity?

    @Query("SELECT file_meta_data_id FROM file_meta_data WHERE file_meta_data_id IN (SELECT file_meta_data_id FROM appointment_file_meta_data_relation WHERE appointment_id IN (:appointmentIds))")
    fun getFileMetaDataIdsByAppointmentIds(appointmentIds: List<String>): List<Int>

    /**
     * Room re-emits when file_meta_data or appointment_file_meta_data_relation changes, since the
     * subquery reads both.
     */
    @Query("SELECT * FROM file_meta_data WHERE file_meta_data_id IN (SELECT file_meta_data_id FROM appointment_file_meta_data_relation WHERE appointment_id = :appointmentId)")
    fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataEntity>>

}
