/*
 * Maps one service filter option to a Room row: the service id, the list type, an active flag and
 * a mutable selected flag.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ServiceFilterEntity.TABLE_NAME)
data class ServiceFilterEntity(
    @ColumnInfo(name = SERVICE_ID_COLUMN)
    val serviceId: Int,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    var selected: Boolean,
    @ColumnInfo(name = IS_ACTIVE_COLUMN)
    val isActive: Boolean
) {
    /**
     * Excluded from data-class equality, so entities from different rows with equal fields compare
     * equal; changing selected in memory changes nothing stored until the entity is written back.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_service_type"
        const val ID_COLUMN = "id"
        const val LIST_TYPE_COLUMN = "list_type"
        const val IS_SELECTED_COLUMN = "is_selected"
        const val SERVICE_ID_COLUMN = "service_id"
        const val IS_ACTIVE_COLUMN = "is_active"
    }
}
