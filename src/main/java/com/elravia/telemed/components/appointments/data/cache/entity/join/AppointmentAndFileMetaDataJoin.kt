/*
 * Room join table that links a string appointment id to an integer file metadata id. Each pair is
 * stored once, and one appointment can link to many files.
 */
package com.elravia.telemed.components.appointments.data.cache.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = AppointmentAndFileMetaDataJoin.TABLE_NAME, primaryKeys = [AppointmentAndFileMetaDataJoin.APPOINTMENT_ID_COLUMN, AppointmentAndFileMetaDataJoin.FILE_META_DATA_ID_COLUMN])
data class AppointmentAndFileMetaDataJoin(
        @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val appointmentId: String,
        @ColumnInfo(name = FILE_META_DATA_ID_COLUMN) val fileMetaDataId: Int) {

    /**
     * These names are compile-time constants, so the annotations above can use them. Queries can
     * use them too.
     */
    companion object {
        const val TABLE_NAME = "appointment_file_meta_data_relation"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val FILE_META_DATA_ID_COLUMN = "file_meta_data_id"
    }
}
