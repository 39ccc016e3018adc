/*
 * Joins strings with commas into one text column and splits them back. It round-trips only if no
 * element holds a comma, and empty text gives an empty list.
 */
package com.elravia.telemed.components.appointments.data.cache.db.converter

import androidx.room.TypeConverter

class StringConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromStrings(list: List<String>): String {
            return list.joinToString(separator = ",")
        }

        @TypeConverter
        @JvmStatic
        fun toStrings(data: String): List<String> {
            if (data.isEmpty()) {
                return emptyList()
            }
            return data.split(Regex(","))
        }
    }
}
