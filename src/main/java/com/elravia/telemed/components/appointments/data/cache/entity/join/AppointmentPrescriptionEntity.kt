/*
 * Room join table that links a string appointment id to an integer prescription id. Each pair can
 * be stored only once because of the composite primary key.
 */
package com.elravia.telemed.components.appointments.data.cache.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = AppointmentPrescriptionEntity.TABLE_NAME, primaryKeys = [AppointmentPrescriptionEntity.APPOINTMENT_ID_COLUMN, AppointmentPrescriptionEntity.PRESCRIPTION_ID_COLUMN])
data class AppointmentPrescriptionEntity(
        @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val appointmentId: String,
        @ColumnInfo(name = PRESCRIPTION_ID_COLUMN) val prescriptionId: Int) {

    /**
     * The column name strings set the SQL schema, so changing them needs a Room migration.
     */
    companion object {
        const val TABLE_NAME = "appointment_prescription_relation"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val PRESCRIPTION_ID_COLUMN = "prescription_id"
    }
}
