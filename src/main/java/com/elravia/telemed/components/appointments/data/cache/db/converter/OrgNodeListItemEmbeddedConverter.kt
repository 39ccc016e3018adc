package com.elravia.telemed.components.appointments.data.cache.db.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.data.cache.entity.OrgNodeListItemEmbedded

class OrgNodeListItemEmbeddedConverter {

    companion object {

        // Stored as "name,orgNodeId,parentId" entries separated by semicolons
        @TypeConverter
        @JvmStatic
        fun fromOrgNodesEmbeddedes(list: List<OrgNodeListItemEmbedded>): String {
            return list.joinToString(separator = ";") { "${it.name},${it.orgNodeId},${it.parentId}" }
        }

        @TypeConverter
        @JvmStatic
        fun toScheduleEmbeddedes(data: String): List<OrgNodeListItemEmbedded> {
            // An empty list encodes to "", and this branch decodes it back to an empty list.
            if (data.isEmpty()) {
                return emptyList()
            }
            // Each entry ends with orgNodeId and parentId, and the name is the text before them, so
            // it may contain commas or semicolons. For example
            // "A,3,1" becomes name "A", orgNodeId 3, parentId 1. An entry missing a field is
            // skipped.
            return Regex("([\\s\\S]*?),(-?\\d+),(-?\\d+)(?:;|$)")
                .findAll(data)
                .map { it.groupValues }
                .map { OrgNodeListItemEmbedded(name = it[1], orgNodeId = it[2].toInt(), parentId = it[3].toInt()) }
                .toList()
        }
    }
}
