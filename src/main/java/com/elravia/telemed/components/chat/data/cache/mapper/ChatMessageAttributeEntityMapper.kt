/*
 * Turns a chat message attribute from the API model into the embedded form stored inside a message
 * row.
 */
package com.elravia.telemed.components.chat.data.cache.mapper

import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageAttributeEmbedded
import com.elravia.telemed.components.chat.data.model.ChatMessageAttributeApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessageAttributeEntityMapper @Inject constructor() : BaseMapper<ChatMessageAttributeEmbedded, ChatMessageAttributeApiModel>() {
    override fun map(from: ChatMessageAttributeEmbedded): Nothing {
        throw IllegalStateException("Not realised")
    }

    /**
     * Text and action fields copy across, but the file metadata is cut down to its id, null when
     * absent, and ChatMessageRelation later uses that id to reload the full record.
     */
    override fun reverse(to: ChatMessageAttributeApiModel): ChatMessageAttributeEmbedded {
        return ChatMessageAttributeEmbedded(to.text,
                                            to.actionText,
                                            to.subType,
                                            to.actionType,
                                            to.fileMetaData?.metaDataId)
    }
}
