/*
 * Room join table that links a string appointment id to an integer summary id. The two ids
 * together form the primary key.
 */
package com.elravia.telemed.components.appointments.data.cache.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * An appointment can link to several summaries, since only the full pair must be unique.
 */
@Entity(tableName = AppointmentSummaryEntity.TABLE_NAME, primaryKeys = [AppointmentSummaryEntity.APPOINTMENT_ID_COLUMN, AppointmentSummaryEntity.SUMMARY_ID_COLUMN])
data class AppointmentSummaryEntity(
        @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val appointmentId: String,
        @ColumnInfo(name = SUMMARY_ID_COLUMN) val summaryId: Int) {

    companion object {
        const val TABLE_NAME = "appointment_summary_relation"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val SUMMARY_ID_COLUMN = "summary_id"
    }
}
