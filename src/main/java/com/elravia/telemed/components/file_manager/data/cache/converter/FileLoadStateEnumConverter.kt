/*
 * Lets Room store FileLoadStateEnum as its toString text and rebuild it with valueOf, which throws
 * IllegalArgumentException for text matching no constant name.
 */
package com.elravia.telemed.components.file_manager.data.cache.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

class FileLoadStateEnumConverter {

    @TypeConverter
    fun from(fileLoadStateEnum: FileLoadStateEnum): String = fileLoadStateEnum.toString()

    @TypeConverter
    fun to(input: String): FileLoadStateEnum = FileLoadStateEnum.valueOf(input)
}
