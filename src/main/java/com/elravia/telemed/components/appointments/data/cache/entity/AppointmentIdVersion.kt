package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * Not a table. Its column names are taken from AppointmentEntity so Room can map query
 * rows from that table into it. Renaming those columns changes this mapping.
 */
data class AppointmentIdVersion(
    @ColumnInfo(name = AppointmentEntity.ID_COLUMN)
    val appointmentId: String,
    @ColumnInfo(name = AppointmentEntity.VERSION_COLUMN)
    val version: Long
)
