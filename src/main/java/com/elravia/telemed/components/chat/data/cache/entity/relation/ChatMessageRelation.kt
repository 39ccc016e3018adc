/*
 * Room result type pairing a cached chat message with the file metadata its attribute points to.
 */
package com.elravia.telemed.components.chat.data.cache.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageAttributeEmbedded
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity

/**
 * Room matches the attribute's file metadata id against FileMetaDataEntity's id; when there is no
 * id or no matching row, fileMetaDataEntity is null.
 */
class ChatMessageRelation(@Embedded val chatMessageEntity: ChatMessageEntity,
                          @Relation(parentColumn = ChatMessageAttributeEmbedded.FILE_META_DATA_ID_COLUMN, entityColumn = FileMetaDataEntity.ID_COLUMN)
                          val fileMetaDataEntity: FileMetaDataEntity?)
