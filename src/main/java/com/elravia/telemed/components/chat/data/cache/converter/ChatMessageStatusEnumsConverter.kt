/*
 * Stores a status list as its enum names joined by commas and parses them back; an empty list
 * round-trips through an empty string.
 */
package com.elravia.telemed.components.chat.data.cache.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.chat.domain.model.ChatMessageStatusEnum

class ChatMessageStatusEnumsConverter {
    @TypeConverter
    fun from(list: List<ChatMessageStatusEnum>): String = list.joinToString(separator = ",") { it.name }

    @TypeConverter
    fun to(data: String): List<ChatMessageStatusEnum> =
        if (data.isEmpty()) emptyList() else data.split(",").map { ChatMessageStatusEnum.valueOf(it) }
}
