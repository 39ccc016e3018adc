/*
 * Defines the message row: each message belongs to one packet through a foreign key, and its
 * status list and embedded content are stored in the same row.
 */
package com.elravia.telemed.components.chat.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.elravia.telemed.components.chat.domain.model.ChatMessageStatusEnum

/**
 * Room enforces the foreign key, so a message can only be inserted once its packet row exists, and
 * deleting a packet deletes its messages.
 */
@Entity(
    tableName = ChatMessageEntity.TABLE_NAME,
    indices = [
        Index(ChatMessageEntity.CHAT_MESSAGE_ID_COLUMN, unique = true),
        Index(ChatMessageEntity.CHAT_MESSAGE_PACKET_ID_COLUMN)
    ],
    foreignKeys = [
        ForeignKey(
            entity = ChatMessagePacketEntity::class, parentColumns = arrayOf(ChatMessagePacketEntity.CHAT_MESSAGE_PACKET_ID_COLUMN),
            childColumns = arrayOf(ChatMessageEntity.CHAT_MESSAGE_PACKET_ID_COLUMN), onDelete = ForeignKey.CASCADE
        )
    ]

)
data class ChatMessageEntity(
    @PrimaryKey
    @ColumnInfo(name = CHAT_MESSAGE_ID_COLUMN)
    val chatMessageId: String,
    @ColumnInfo(name = STATUSES_COLUMN)
    val statusEnums: List<ChatMessageStatusEnum>,
    @ColumnInfo(name = CHAT_MESSAGE_PACKET_ID_COLUMN)
    val parentChatMessagePacketId: String,
    @Embedded
    val attribute: ChatMessageAttributeEmbedded
) {
    companion object {
        const val TABLE_NAME = "chat_massage"
        const val CHAT_MESSAGE_ID_COLUMN = "chat_massage_id"
        /**
         * Holds a list, so it needs a converter such as ChatMessageStatusEnumsConverter, which
         * joins the names with commas.
         */
        const val STATUSES_COLUMN = "statuses"
        const val CHAT_MESSAGE_PACKET_ID_COLUMN = "chat_massage_packet_id"
    }
}
