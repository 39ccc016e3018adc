/*
 * Defines the Room table of conversations, each holding its type, time span, status, initiator,
 * caller name and a list of past statuses.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = ConversationEntity.TABLE_NAME
)
data class ConversationEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    val id: Int,
    @ColumnInfo(name = INITIATOR_ID_COLUMN)
    val initiatorId: String,
    @ColumnInfo(name = TYPE_COLUMN)
    val type: Int,
    @ColumnInfo(name = START_COLUMN)
    val start: Double,
    @ColumnInfo(name = END_COLUMN)
    val end: Double,
    @ColumnInfo(name = STATUS_COLUMN)
    val status: Int,
    @ColumnInfo(name = STATUS_HISTORY_COLUMN)
    val statusHistoryList: List<ConversationStatusHistoryEmbedded>,
    @ColumnInfo(name = INITIATOR_TYPE_COLUMN)
    val initiatorType: Int,
    @ColumnInfo(name = CALLER_NAME_COLUMN)
    val callerName: String
) {

    companion object {

        const val TABLE_NAME = "conversation"

        const val ID_COLUMN = "id"
        const val INITIATOR_ID_COLUMN = "initiator_id"
        const val TYPE_COLUMN = "type"
        const val START_COLUMN = "start"
        const val END_COLUMN = "end"
        const val STATUS_COLUMN = "status"
        const val STATUS_HISTORY_COLUMN = "status_history"
        const val INITIATOR_TYPE_COLUMN = "initiator_type"
        const val CALLER_NAME_COLUMN = "caller_name"
    }

}
