/*
 * Writes chat message rows: upsert first tries an insert that ignores conflicts, then falls back
 * to an update by primary key when that insert was skipped.
 */
package com.elravia.telemed.components.chat.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity

@Dao
interface ChatMessageDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(fileMetaDataEntities: ChatMessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(fileMetaDataEntities: List<ChatMessageEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(fileMetaDataEntities: ChatMessageEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(fileMetaDataEntities: List<ChatMessageEntity>)

    /**
     * Room returns -1 from an IGNORE insert when the row already exists, so the result is the new
     * rowId, or -1 after an update.
     */
    fun upsert(f: ChatMessageEntity): Long {
        var id: Long = insert(f)
        if (id == -1L) {
            update(f)
        }
        return id
    }

    fun upsert(fileMetaDataEntities: List<ChatMessageEntity>): List<Long> {
        return fileMetaDataEntities.map { entity ->
            upsert(entity)
        }
    }
}
