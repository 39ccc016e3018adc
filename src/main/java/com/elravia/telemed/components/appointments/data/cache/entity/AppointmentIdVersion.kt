package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * Not a table. Its column names are taken from AppointmentPartialGroupEntity so Room can map query
 * rows from that table into it. Renaming those columns changes this mapping.
 */
data class AppointmentIdVersion(
    @ColumnInfo(name = AppointmentPartialGroupEntity.APPOINTMENT_ID_COLUMN)
    val appointmentId: String,
    @ColumnInfo(name = AppointmentPartialGroupEntity.VERSION_COLUMN)
    val version: Long
)
