/*
 * Stores a nullable sub type by enum name, writing null as an empty string so that reading an
 * empty string yields null again.
 */
package com.elravia.telemed.components.chat.data.cache.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.chat.domain.model.SubTypeEnum

class SubTypeEnumConverter {
    @TypeConverter
    fun from(value: SubTypeEnum?): String {
        return value?.name ?: ""
    }

    @TypeConverter
    fun to(name: String): SubTypeEnum? {
        return if (name.isNotEmpty()) SubTypeEnum.valueOf(name) else null
    }
}
