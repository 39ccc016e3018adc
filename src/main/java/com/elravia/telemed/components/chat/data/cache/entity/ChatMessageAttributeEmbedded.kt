/*
 * Groups a message's content fields; through @Embedded in ChatMessageEntity they become plain
 * columns of that table, not a table of their own.
 */
package com.elravia.telemed.components.chat.data.cache.entity

import androidx.room.ColumnInfo
import com.elravia.telemed.components.chat.domain.model.SubTypeEnum

data class ChatMessageAttributeEmbedded(
    @ColumnInfo(name = TEXT_COLUMN)
    val text: String,
    @ColumnInfo(name = ACTION_TEXT_COLUMN)
    val actionText: String,
    @ColumnInfo(name = SUB_TYPE_COLUMN)
    val subType: SubTypeEnum?,
    @ColumnInfo(name = ACTION_TYPE_COLUMN)
    val actionType: String?,
    @ColumnInfo(name = FILE_META_DATA_ID_COLUMN)
    val fileMetaDataId: Int?
) {
    companion object {
        const val TEXT_COLUMN = "text"
        const val ACTION_TEXT_COLUMN = "action_text"
        /**
         * This column holds a nullable enum, which needs a type converter; SubTypeEnumConverter
         * stores null as an empty string.
         */
        const val SUB_TYPE_COLUMN = "sub_type"
        const val ACTION_TYPE_COLUMN = "action_type"
        const val FILE_META_DATA_ID_COLUMN = "file_meta_data_id"
    }
}
