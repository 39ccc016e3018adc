/*
 * Lets Room persist FileStatusEnum as its constant name and restore it with valueOf, so renaming a
 * constant breaks rows already stored.
 */
package com.elravia.telemed.components.file_manager.data.cache.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum

class FileStatusEnumConverter {
    @TypeConverter
    fun from(from: FileStatusEnum): String {
        return from.name
    }

    @TypeConverter
    fun to(to: String): FileStatusEnum {
        return FileStatusEnum.valueOf(to)
    }
}
