/*
 * Defines the Room table row that caches one estimated waiting time per appointment. The
 * appointment id is the primary key, and the display message and color are stored alongside it.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table and column names come from the companion constants. Changing any constant's value changes
 * the stored schema, and Room then needs a migration.
 */
@Entity(tableName = AppointmentEstimatedTimeEntity.TABLE_NAME)
data class AppointmentEstimatedTimeEntity(@PrimaryKey
                                          @ColumnInfo(name = APPOINTMENT_ID_COLUMN)
                                          val appointmentId: String,
                                          @ColumnInfo(name = ESTIMATED_TIMESTAMP_COLUMN)
                                          var estimatedTimestamp: Double,
                                          @ColumnInfo(name = DISPLAY_MESSAGE_COLUMN)
                                          val displayMessage: String,
                                          @ColumnInfo(name = DISPLAY_STYLE_COLOR_COLUMN)
                                          val displayStyleColor: String) {

    companion object {
        const val TABLE_NAME = "appointment_estimated_time"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val ESTIMATED_TIMESTAMP_COLUMN = "estimated_timestamp"
        const val DISPLAY_MESSAGE_COLUMN = "display_message"
        const val DISPLAY_STYLE_COLOR_COLUMN = "display_style_color"
    }
}
