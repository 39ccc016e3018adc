package com.elravia.telemed.components.chat.data.cache.entity.relation

import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity

/**
 * One cached message with the file metadata it references, or null when none is linked.
 */
class ChatMessageRelation(val chatMessageEntity: ChatMessageEntity,
                          val fileMetaDataEntity: FileMetaDataEntity?)
