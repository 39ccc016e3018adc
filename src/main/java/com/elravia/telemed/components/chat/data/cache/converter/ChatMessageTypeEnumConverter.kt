/*
 * Stores a message type by its enum name and restores it with valueOf, which throws
 * IllegalArgumentException when no constant matches the name.
 */
package com.elravia.telemed.components.chat.data.cache.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum

class ChatMessageTypeEnumConverter {
    @TypeConverter
    fun from(value: ChatMessageTypeEnum): String {
        return value.name
    }

    @TypeConverter
    fun to(name: String): ChatMessageTypeEnum {
        return ChatMessageTypeEnum.valueOf(name)
    }
}
