/*
 * A plain row type with no table of its own, used as the mapped result of queries that select the
 * id and version columns.
 */
package com.elravia.telemed.components.appointment_push.data.cache.entity

import androidx.room.ColumnInfo

data class SortedAppointmentIdEntity(
    @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val id: String,
    @ColumnInfo(name = VERSION_COLUMN) val version: Long
) {
    companion object {
        const val APPOINTMENT_ID_COLUMN = "id"
        const val VERSION_COLUMN = "version"
    }
}
