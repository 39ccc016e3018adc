/*
 * Room access to the upload_file table. Upsert inserts with conflicts ignored and, when that
 * returns -1, updates by primary key and returns the entity's own id instead; the list form
 * applies this to each item in order. Other members look up, check, stream or delete rows by id,
 * room id or file metadata id.
 */
package com.elravia.telemed.components.file_manager.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.file_manager.data.cache.entity.UploadFileEntity
import io.reactivex.Flowable

@Dao
interface UploadFileEntityDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(e: UploadFileEntity): Long

    @Update
    fun update(e: UploadFileEntity)

    // An ignored insert returns -1, in which case the existing row is updated and its id returned
    @Transaction
    fun upsert(e: UploadFileEntity): Long {
        val pk = insert(e)
        if (pk == -1L) {
            update(e)
            return e.id
        }
        return pk
    }

    fun upsert(list: List<UploadFileEntity>): List<Long> {
        return list.map { obj -> upsert(obj) }
    }

    @Query("SELECT * FROM ${UploadFileEntity.TABLE_NAME} WHERE id = :id")
    fun getUploadFileById(id: Long): UploadFileEntity

    @Query("SELECT * FROM ${UploadFileEntity.TABLE_NAME}")
    fun getAllUploadFiles(): List<UploadFileEntity>

    @Query("SELECT EXISTS (SELECT 1 FROM ${UploadFileEntity.TABLE_NAME} WHERE id = :id)")
    fun checkExistUploadFileById(id: Long): Boolean

    @Query("SELECT * FROM ${UploadFileEntity.TABLE_NAME} " +
            "WHERE id = :id")
    /**
     * Room's single-entity Flowable emits nothing while no row has this id, and emits again after
     * each change to the table.
     */
    fun flowUploadFile(id: Long): Flowable<UploadFileEntity>

    @Query("DELETE FROM ${UploadFileEntity.TABLE_NAME} WHERE id = :id")
    fun removeUploadFile(id: Long)

    @Query("SELECT * FROM ${UploadFileEntity.TABLE_NAME} WHERE ${UploadFileEntity.ROOM_ID_COLUMN} = :roomId")
    fun flowUploadFilesByRoomId(roomId: String): Flowable<List<UploadFileEntity>>

    @Query("DELETE FROM ${UploadFileEntity.TABLE_NAME} WHERE ${UploadFileEntity.FILE_META_DATA_ID_COLUMN} = :fileMetaDataId")
    fun removeByFileMetaDataId(fileMetaDataId: Int)
}
