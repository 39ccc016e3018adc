/*
 * Defines the packet row that groups messages by room and participant; message rows point at its
 * id and are deleted along with it.
 */
package com.elravia.telemed.components.chat.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum

@Entity(
    tableName = ChatMessagePacketEntity.TABLE_NAME,
    indices = [
        Index(ChatMessagePacketEntity.CHAT_MESSAGE_PACKET_ID_COLUMN, unique = true),
        Index(ChatMessagePacketEntity.ROOM_ID_COLUMN)
    ]
)
/**
 * Room stores isMine as an integer, 0 or 1.
 */
data class ChatMessagePacketEntity(
    @PrimaryKey
    @ColumnInfo(name = CHAT_MESSAGE_PACKET_ID_COLUMN)
    val packetId: String,
    @ColumnInfo(name = PARTICIPANT_ID_COLUMN)
    val participantId: String,
    @ColumnInfo(name = ROOM_ID_COLUMN)
    val roomId: String,
    @ColumnInfo(name = CHAT_MESSAGE_TYPE_COLUMN)
    val chatMessageTypeEnum: ChatMessageTypeEnum,
    @ColumnInfo(name = CREATION_TIMESTAMP_COLUMN)
    val creationTimestamp: Long,
    @ColumnInfo(name = IS_MINE_COLUMN)
    val isMine: Boolean
) {
    companion object {
        const val TABLE_NAME = "chat_massage_packet"
        const val CHAT_MESSAGE_PACKET_ID_COLUMN = "chat_massage_packet_id"
        const val PARTICIPANT_ID_COLUMN = "participant_id"
        /**
         * Indexed because the today query filters on this column.
         */
        const val ROOM_ID_COLUMN = "room_id"
        const val CHAT_MESSAGE_TYPE_COLUMN = "chat_message_type"
        /**
         * Stored in epoch milliseconds; the today query compares it against local midnight in
         * seconds times 1000.
         */
        const val CREATION_TIMESTAMP_COLUMN = "creation_timestamp"
        const val IS_MINE_COLUMN = "is_mine"
    }
}
