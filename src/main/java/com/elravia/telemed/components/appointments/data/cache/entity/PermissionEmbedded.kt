/*
 * Holds one resource code with its create, read, update, delete and assign flags, written as
 * columns of the embedding entity's row.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class PermissionEmbedded(
    @ColumnInfo(name = RESOURCE_CODE_COLUMN)
    val resourceCode: Int,
    @ColumnInfo(name = CREATE_COLUMN)
    val create: Boolean,
    @ColumnInfo(name = READ_COLUMN)
    val read: Boolean,
    @ColumnInfo(name = UPDATE_COLUMN)
    val update: Boolean,
    @ColumnInfo(name = DELETE_COLUMN)
    val delete: Boolean,
    @ColumnInfo(name = ASSIGN_COLUMN)
    val assign: Boolean
) {
    companion object {
        const val RESOURCE_CODE_COLUMN = "resource_code"
        /**
         * create, update and delete are SQLite keywords, so hand-written queries must quote these
         * column names.
         */
        const val CREATE_COLUMN = "create"
        const val READ_COLUMN = "read"
        const val UPDATE_COLUMN = "update"
        const val DELETE_COLUMN = "delete"
        const val ASSIGN_COLUMN = "assign"
    }
}
