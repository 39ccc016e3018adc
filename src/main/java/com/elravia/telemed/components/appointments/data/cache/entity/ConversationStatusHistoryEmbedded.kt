/*
 * Describes one entry of a conversation's status history: a status code and its creation time.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * This is not a data class, so instances compare by reference.
 */
class ConversationStatusHistoryEmbedded(
    @ColumnInfo(name = STATUS_COLUMN)
    val status: Int,
    @ColumnInfo(name = CREATED_AT_COLUMN)
    val createdAt: Long
) {
    companion object {

        const val STATUS_COLUMN = "status"
        const val CREATED_AT_COLUMN = "created_at"
    }
}
