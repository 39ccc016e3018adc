/*
 * Maps AppointmentGroupFilterEnum to its name string for Room and back, with null staying null.
 */
package com.elravia.telemed.components.filters.data.converter

import androidx.room.TypeConverter
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum

class AppointmentGroupFilterEnumConverter {

    @TypeConverter
    fun from(value: AppointmentGroupFilterEnum?): String? = value?.name

    /**
     * valueOf throws IllegalArgumentException if a stored name matches no constant.
     */
    @TypeConverter
    fun to(name: String?) = if (name != null) {
        AppointmentGroupFilterEnum.valueOf(name)
    } else {
        null
    }
}
