package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id, so a user can have several participant rows.
 */
@Entity(
    tableName = ParticipantEntity.TABLE_NAME
)
data class ParticipantEntity(
    @ColumnInfo(name = USER_ID_COLUMN)
    val userId: String,
    @ColumnInfo(name = SERVICE_ID_COLUMN)
    val serviceId: Int,
    @ColumnInfo(name = PARTICIPANT_TYPE_COLUMN)
    val participantType: Int,
    @ColumnInfo(name = USER_AVAILABILITY_STATUS_COLUMN)
    var userAvailabilityStatus: Int,
    @ColumnInfo(name = USER_AVAILABILITY_REASON_COLUMN)
    var userAvailabilityReason: String
) {

    /**
     * Outside the constructor; Room sets it after construction. It stays null until insert, and
     * SQLite then assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "participant"

        const val ID_COLUMN = "id"
        const val USER_ID_COLUMN = "user_id"
        const val SERVICE_ID_COLUMN = "service_id"
        const val PARTICIPANT_TYPE_COLUMN = "participant_type"
        const val USER_AVAILABILITY_STATUS_COLUMN = "user_availability_status"
        const val USER_AVAILABILITY_REASON_COLUMN = "user_availability_reason"
    }
}
