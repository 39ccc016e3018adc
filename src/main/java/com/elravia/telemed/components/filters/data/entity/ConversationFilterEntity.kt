/*
 * Maps one conversation-status filter option to a Room table row, tagged by list type and carrying
 * a selected flag.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ConversationFilterEntity.TABLE_NAME)
data class ConversationFilterEntity(
    @ColumnInfo(name = CONVERSATION_STATUS_COLUMN)
    val conversationStatus: Int,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    val selected: Boolean,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String
){
    /**
     * Declared in the body, so data-class equality and copy() ignore it; null lets Room assign the
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_conversation_status"
        const val ID_COLUMN = "id"
        const val LIST_TYPE_COLUMN = "list_type"
        const val IS_SELECTED_COLUMN = "is_selected"
        const val CONVERSATION_STATUS_COLUMN = "conversation_status"
    }
}
