/*
 * Room stores FilePrerequisiteStatusEnum as its constant name and turns that text back into the
 * constant, with null kept as null both ways.
 */
package com.elravia.telemed.components.appointments.data.cache.db.converter.appointment

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

class FilePrerequisiteStatusEnumConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun from(value: FilePrerequisiteStatusEnum?): String? = value?.name

        @TypeConverter
        @JvmStatic
        fun to(name: String?): FilePrerequisiteStatusEnum? = name?.let {
            // valueOf throws IllegalArgumentException if the stored text matches no constant, so
            // renaming a constant stops existing rows from loading.
            FilePrerequisiteStatusEnum.valueOf(it)
        }
    }
}
