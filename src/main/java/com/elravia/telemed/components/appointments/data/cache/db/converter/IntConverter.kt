/*
 * Stores a list of ints as one comma-joined text column, so [1, 2] becomes "1,2", and empty text
 * reads back as an empty list.
 */
package com.elravia.telemed.components.appointments.data.cache.db.converter

import androidx.room.TypeConverter

class IntConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromInts(list: List<Int>): String {
            return list.joinToString(separator = ",")
        }

        @TypeConverter
        @JvmStatic
        fun toInts(data: String): List<Int> {
            if (data.isEmpty()) {
                return emptyList()
            }
            return data.split(Regex(",")).map { it.toInt() }
        }
    }
}
