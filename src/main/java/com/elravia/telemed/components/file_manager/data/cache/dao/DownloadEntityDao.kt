/*
 * Room access to the download_file table. Writes go through upsert, which tries an insert that
 * ignores conflicts and falls back to an update by primary key inside one transaction. Reads are a
 * one-shot lookup by id and Flowable streams that Room re-emits when the queried tables change,
 * keyed by file metadata id or by chat room through appointment joins.
 */
package com.elravia.telemed.components.file_manager.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity
import io.reactivex.Flowable

@Dao
interface DownloadEntityDao {
    /**
     * Returns the new row id, or -1 when a row with the same primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(e: DownloadFileEntity): Long

    @Update
    fun update(e: DownloadFileEntity)

    // An ignored insert returns -1, in which case the existing row is updated instead
    @Transaction
    fun upsert(e: DownloadFileEntity): Long {
        val pk = insert(e)
        if (pk == -1L) {
            update(e)
        }
        // The update branch returns -1 rather than the entity's id, so callers cannot treat this
        // result as the row id after an update.
        return pk
    }

    @Delete
    fun delete(e: DownloadFileEntity)

    @Query("SELECT * FROM ${DownloadFileEntity.TABLE_NAME} WHERE id = :downloadFileId")
    fun getDownloadFile(downloadFileId: Long): DownloadFileEntity?

    @Query("SELECT * FROM ${DownloadFileEntity.TABLE_NAME} WHERE ${DownloadFileEntity.FILE_META_DATA_ID_COLUMN} = :fileMetaDataId")
    fun flowDownloadFilesByMetadataId(fileMetaDataId: Int): Flowable<DownloadFileEntity>

    /**
     * Follows download_file to file_meta_data to the appointment relation to appointment, so only
     * downloads whose metadata is linked to an appointment in that room are returned.
     */
    @Query("""
        SELECT * FROM ${DownloadFileEntity.TABLE_NAME}
        INNER JOIN  file_meta_data
        ON download_file.file_meta_data_id = file_meta_data.file_meta_data_id
        INNER JOIN appointment_file_meta_data_relation
        ON file_meta_data.file_meta_data_id = appointment_file_meta_data_relation.file_meta_data_id
        INNER JOIN appointment
        ON appointment_file_meta_data_relation.appointment_id = appointment.id
        WHERE appointment.chat_room_id = :roomId
        """)
    fun flowDownloadFilesByRoomId(roomId: String): Flowable<List<DownloadFileEntity>>

    @Query("DELETE FROM ${DownloadFileEntity.TABLE_NAME} WHERE ${DownloadFileEntity.FILE_META_DATA_ID_COLUMN} = :fileMetaDataId")
    fun removeByFileMetaDataId(fileMetaDataId: Int)
}
