/*
 * Converts the status-history list to one text column and back, so Room can store it in a single
 * field.
 */
package com.elravia.telemed.components.appointments.data.cache.db.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationStatusHistoryEmbedded

class ConversationStatusHistoryEmbeddedConverter {

    companion object {

        // Stored as "status createdAt" entries separated by commas
        @TypeConverter
        @JvmStatic
        fun fromConversationStatusHistoryEmbeddedes(list: List<ConversationStatusHistoryEmbedded>): String {
            return list.joinToString(separator = ",") { "${it.status} ${it.createdAt}" }
        }

        @TypeConverter
        @JvmStatic
        fun toConversationStatusHistoryEmbeddedes(data: String): List<ConversationStatusHistoryEmbedded> {
            if (data.isEmpty()) {
                return emptyList()
            }
            // Reading splits on commas, then on the single space: "2 1000,3 2000" gives status 2
            // at 1000 and status 3 at 2000. An entry without a space or with non-numeric parts
            // throws.
            return data
                .split(Regex(","))
                .map { it.split(Regex(" ")) }
                .map { ConversationStatusHistoryEmbedded(status = it[0].toInt(), createdAt = it[1].toLong()) }
        }
    }
}
