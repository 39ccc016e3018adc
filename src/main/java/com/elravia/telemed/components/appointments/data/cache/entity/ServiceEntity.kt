/*
 * Maps one cached service to a row of the Room table "service", keyed by service_id. Its three
 * @Embedded config objects are flattened into columns of that same row, and the companion
 * constants supply the column names of this class's own fields.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room can store the two List fields only through a registered type converter, and no embedded
 * field may reuse a column name already in this row.
 */
@Entity(tableName = ServiceEntity.TABLE_NAME)
data class ServiceEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    val id: Int,
    @ColumnInfo(name = NAME_COLUMN)
    val name: String,
    @ColumnInfo(name = DESCRIPTION_COLUMN)
    val description: String,
    @ColumnInfo(name = LOGO_COLUMN)
    val logo: String,
    @ColumnInfo(name = CONVERSATION_TYPES_COLUMN)
    val conversationTypes: List<Int>,
    @ColumnInfo(name = PROVIDING_UNITS_COLUMN)
    val providingUnits: List<OrgNodeListItemEmbedded>,
    @Embedded
    val serviceConfig: ServiceConfigEmbedded,
    @Embedded
    val predictiveDialerConfig: PredictiveDialerConfigEmbedded,
    @Embedded
    val filesPrerequisitesConfig: FilesPrerequisitesConfigEmbedded
) {
    companion object {
        const val TABLE_NAME = "service"
        const val ID_COLUMN = "service_id"
        const val NAME_COLUMN = "name"
        const val DESCRIPTION_COLUMN = "description"
        const val LOGO_COLUMN = "logo"
        const val PROVIDING_UNITS_COLUMN = "providing_units"
        const val CONVERSATION_TYPES_COLUMN = "conversation_types"
    }
}
