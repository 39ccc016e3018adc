/*
 * Room join table that links appointments to participants. It pairs a string appointment id with
 * an integer participant id, and the pair forms the primary key.
 */
package com.elravia.telemed.components.appointments.data.cache.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One appointment can list many participants, and one participant can join many appointments. Only
 * a repeated identical pair is rejected.
 */
@Entity(tableName = AppointmentParticipantEntity.TABLE_NAME, primaryKeys = [AppointmentParticipantEntity.APPOINTMENT_ID_COLUMN, AppointmentParticipantEntity.PARTICIPANT_ID_COLUMN])
data class AppointmentParticipantEntity(
        @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val appointmentId: String,
        @ColumnInfo(name = PARTICIPANT_ID_COLUMN) val participantId: Int) {

    companion object {
        const val TABLE_NAME = "appointment_participant_relation"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val PARTICIPANT_ID_COLUMN = "participant_id"
    }
}
