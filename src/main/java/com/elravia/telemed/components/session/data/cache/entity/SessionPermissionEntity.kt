/*
 * Room row holding the permission list for one org node, keyed by that node's id, with the whole
 * list stored in a single column.
 */
package com.elravia.telemed.components.session.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded

@Entity(tableName = SessionPermissionEntity.TABLE_NAME)
data class SessionPermissionEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val orgNodeId: Int,

        @ColumnInfo(name = "role_resources")
        val permissionList: List<PermissionEmbedded>
) {

    companion object {

        const val TABLE_NAME = "session_permission"
        /**
         * DAO queries build their WHERE clauses from this constant, so it must match the name
         * given in ColumnInfo on orgNodeId.
         */
        const val ID_COLUMN = "id"
        const val ROLE_RESOURCES_COLUMN = "role_resources"
    }
}
