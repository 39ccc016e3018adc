/*
 * Reads and writes message packets: two queries stream packets with their relations as Flowables
 * that Room re-emits when the queried tables change, and upsert falls back from an ignored insert
 * to an update.
 */
package com.elravia.telemed.components.chat.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity
import com.elravia.telemed.components.chat.data.cache.entity.relation.ChatMessagePacketRelation
import io.reactivex.Flowable

@Dao
interface ChatMessagePacketDao {

    // Packets of the room created since the start of the current local day (timestamps in milliseconds)
    @Transaction
    @Query(
        value = "SELECT * FROM ${ChatMessagePacketEntity.TABLE_NAME} " +
                "WHERE ${ChatMessagePacketEntity.ROOM_ID_COLUMN}=:roomId AND ${ChatMessagePacketEntity.CREATION_TIMESTAMP_COLUMN} > strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000 " +
                "ORDER BY ${ChatMessagePacketEntity.CREATION_TIMESTAMP_COLUMN} DESC"
    )
    /**
     * The cutoff turns local midnight into UTC epoch seconds and multiplies by 1000 to match
     * millisecond timestamps; the comparison is strict, so a packet stamped exactly at midnight is
     * excluded, and the newest packets come first.
     */
    fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacketRelation>>

    @Transaction
    @Query(
        value = "SELECT * FROM ${ChatMessagePacketEntity.TABLE_NAME} " +
                "WHERE ${ChatMessagePacketEntity.CHAT_MESSAGE_PACKET_ID_COLUMN} IN (:chatMessagePacketIds) " +
                "ORDER BY ${ChatMessagePacketEntity.CREATION_TIMESTAMP_COLUMN} ASC"
    )
    /**
     * Returns matching packets oldest first; ids with no row are skipped, and a repeated id still
     * yields its packet only once.
     */
    fun flowChatMessagePacketByIds(chatMessagePacketIds: List<String>): Flowable<List<ChatMessagePacketRelation>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(fileMetaDataEntities: ChatMessagePacketEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(fileMetaDataEntities: List<ChatMessagePacketEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(fileMetaDataEntities: ChatMessagePacketEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(fileMetaDataEntities: List<ChatMessagePacketEntity>)

    /**
     * Returns the new rowId, or -1 when the packet already existed and was updated instead.
     */
    fun upsert(f: ChatMessagePacketEntity): Long {
        var id: Long = insert(f)
        if (id == -1L) {
            update(f)
        }
        return id
    }

    fun upsert(fileMetaDataEntities: List<ChatMessagePacketEntity>): List<Long> {
        return fileMetaDataEntities.map { entity ->
            upsert(entity)
        }
    }
}
