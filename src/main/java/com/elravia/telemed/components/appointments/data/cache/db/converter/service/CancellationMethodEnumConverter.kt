/*
 * Room saves CancellationMethodEnum in a text column as the constant's name and reads it back by
 * name, passing null through unchanged.
 */
package com.elravia.telemed.components.appointments.data.cache.db.converter.service

import androidx.room.TypeConverter
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum

class CancellationMethodEnumConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun from(value: CancellationMethodEnum?): String? = value?.name

        @TypeConverter
        @JvmStatic
        fun to(name: String?): CancellationMethodEnum? = name?.let {
            // A stored name that no longer matches any constant makes valueOf throw, so existing
            // rows must keep matching the enum's names.
            CancellationMethodEnum.valueOf(it)
        }
    }
}
