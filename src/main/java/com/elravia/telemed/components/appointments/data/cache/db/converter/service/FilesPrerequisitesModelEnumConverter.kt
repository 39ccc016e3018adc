/*
 * Room reads and writes FilesPrerequisitesModelEnum as the constant's name string, keeping null as
 * null.
 */
package com.elravia.telemed.components.appointments.data.cache.db.converter.service

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum

class FilesPrerequisitesModelEnumConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun from(value: FilesPrerequisitesModelEnum?): String? = value?.name

        @TypeConverter
        @JvmStatic
        fun to(name: String?): FilesPrerequisitesModelEnum? = name?.let {
            // valueOf matches exactly, including case, and throws IllegalArgumentException for
            // unknown text, for example if a constant has been renamed since the row was saved.
            FilesPrerequisitesModelEnum.valueOf(it)
        }
    }
}
