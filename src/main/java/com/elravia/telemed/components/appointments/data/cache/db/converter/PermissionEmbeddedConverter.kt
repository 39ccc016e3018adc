package com.elravia.telemed.components.appointments.data.cache.db.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded

class PermissionEmbeddedConverter {

    companion object {

        // Stored as "resourceCode create read update delete assign" entries separated by commas
        @TypeConverter
        @JvmStatic
        fun fromPermissionEmbeddedes(list: List<PermissionEmbedded>): String {
            // The flags are written as "t" or "f" by toDB. For example resourceCode 7 with only
            // create and update set is stored as "7 t f t f f".
            return list.joinToString(separator = ",") { "${it.resourceCode} ${it.create.toDB()} ${it.read.toDB()} ${it.update.toDB()} ${it.delete.toDB()} ${it.assign.toDB()}" }
        }

        @TypeConverter
        @JvmStatic
        fun toPermissionEmbeddedes(data: String): List<PermissionEmbedded> {
            // An empty list encodes to "", and this branch decodes it back to an empty list.
            if (data.isEmpty()) {
                return emptyList()
            }
            return data
                .split(Regex(","))
                .map { it.split(Regex(" ")) }
                .map {
                    // All six fields are positional and must follow the order used when encoding.
                    // An entry stored before assign was kept has five, and its assign reads as
                    // granted, as it was read then.
                    PermissionEmbedded(
                        resourceCode = it[0].toInt(),
                        create = it[1].fromDB(),
                        read = it[2].fromDB(),
                        update = it[3].fromDB(),
                        delete = it[4].fromDB(),
                        assign = it.getOrNull(5)?.fromDB() ?: true
                    )
                }
        }
    }
}
