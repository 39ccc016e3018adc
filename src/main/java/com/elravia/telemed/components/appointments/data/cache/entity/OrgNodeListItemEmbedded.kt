/*
 * Stores an org node's name, id and parent id as three columns of the embedding entity's row, and
 * the parent link is a plain integer rather than a foreign key.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class OrgNodeListItemEmbedded(
    @ColumnInfo(name = NAME_COLUMN)
    val name: String,
    @ColumnInfo(name = ORG_NODE_ID_COLUMN)
    val orgNodeId: Int,
    @ColumnInfo(name = PARENT_ID_COLUMN)
    val parentId: Int,
) {
    companion object {
        const val ORG_NODE_ID_COLUMN = "org_node_id"
        const val NAME_COLUMN = "org_name"
        const val PARENT_ID_COLUMN = "org_parent_id"
    }
}
