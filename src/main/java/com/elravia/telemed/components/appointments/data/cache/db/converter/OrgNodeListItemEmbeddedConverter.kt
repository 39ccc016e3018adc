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
            // Fields are read by position: name, then orgNodeId, then parentId. For example
            // "A,3,1" becomes name "A", orgNodeId 3, parentId 1. A missing field makes the index
            // lookup throw.
            return data
                .split(Regex(";"))
                .map { it.split(Regex(",")) }
                .map { OrgNodeListItemEmbedded(name = it[0], orgNodeId = it[1].toInt(), parentId = it[2].toInt()) }
        }
    }
}
