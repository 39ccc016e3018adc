/*
 * Defines the Room table of external users, keyed by a string id, with a name and a gender stored
 * as text.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = ExternalUserEntity.TABLE_NAME
)
/**
 * This is a plain class, not a data class, so two instances with the same fields are not equal.
 */
class ExternalUserEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    val id: String,
    @ColumnInfo(name = NAME_COLUMN)
    val name: String,
    @ColumnInfo(name = GENDER_COLUMN)
    val gender: String
) {
    companion object {

        const val TABLE_NAME = "external_user"

        const val ID_COLUMN = "id"
        const val NAME_COLUMN = "name"
        const val GENDER_COLUMN = "gender"
    }
}
