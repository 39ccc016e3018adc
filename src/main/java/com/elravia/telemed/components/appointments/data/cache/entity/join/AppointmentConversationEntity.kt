/*
 * Room join table that links a string appointment id to an integer conversation id. The two
 * columns form the primary key, so each pair is stored once.
 */
package com.elravia.telemed.components.appointments.data.cache.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * No foreign keys are declared, so Room does not check that either id exists in another table.
 */
@Entity(tableName = AppointmentConversationEntity.TABLE_NAME,
        primaryKeys = [AppointmentConversationEntity.APPOINTMENT_ID_COLUMN, AppointmentConversationEntity.CONVERSATION_ID_COLUMN]
)
data class AppointmentConversationEntity(
        @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val appointmentId: String,
        @ColumnInfo(name = CONVERSATION_ID_COLUMN) val conversationId: Int) {

    companion object {
        const val TABLE_NAME = "appointment_conversation_relation"
        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val CONVERSATION_ID_COLUMN = "conversation_id"
    }
}
