/*
 * Rebuilds an API chat message from a Room-loaded message row and its related file metadata,
 * nesting the stored attribute fields back into an attribute API model.
 */
package com.elravia.telemed.components.chat.data.cache.mapper.relation

import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper
import com.elravia.telemed.components.chat.data.cache.entity.relation.ChatMessageRelation
import com.elravia.telemed.components.chat.data.model.ChatMessageApiModel
import com.elravia.telemed.components.chat.data.model.ChatMessageAttributeApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessageRelationMapper @Inject constructor(
    private val fileMetaDataEntityMapper: FileMetaDataEntityMapper) : BaseMapper<ChatMessageRelation, ChatMessageApiModel>() {

    /**
     * The file metadata comes from the related entity rather than the stored id. For example, a
     * message saved without a file has a null id, so Room finds no row and the attribute's file
     * metadata ends up null.
     */
    override fun map(from: ChatMessageRelation): ChatMessageApiModel {
        return ChatMessageApiModel(from.chatMessageEntity.chatMessageId,
                                   from.chatMessageEntity.statusEnums,
                                   ChatMessageAttributeApiModel(from.chatMessageEntity.attribute.text,
                                                                from.chatMessageEntity.attribute.actionText,
                                                                from.chatMessageEntity.attribute.subType,
                                                                from.chatMessageEntity.attribute.actionType,
                                                                from.fileMetaDataEntity?.let {
                                                                    // Runs only when Room found a matching file metadata
                                                                    // row.
                                                                    fileMetaDataEntityMapper.map(
                                                                        it)
                                                                }))
    }

    override fun reverse(to: ChatMessageApiModel): Nothing {
        throw IllegalStateException("Not realised")
    }
}
