/*
 * Room result class for a summary card. The query supplies the appointment's id, status and
 * permission columns. Room then runs two extra lookups keyed by that id: one reads summary ids
 * from the appointment-summary join table, and one reads conversation statuses through the
 * appointment-conversation junction. Room does not load the full summary records.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity

/**
 * status has no column annotation, so the query must return a column named exactly status.
 */
data class SummaryCardRelation(
        @ColumnInfo(name = AppointmentEntity.ID_COLUMN)
        val appointmentId: String,

        val status: Int,

        @ColumnInfo(name = AppointmentEntity.PERMISSIONS_COLUMN)
        val permissionList: List<PermissionEmbedded>,

        @Relation(entity = AppointmentSummaryEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentSummaryEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentSummaryEntity.SUMMARY_ID_COLUMN])
        val summaryIds: List<Int>,

        @Relation(entity = ConversationEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = ConversationEntity.ID_COLUMN, associateBy = Junction(AppointmentConversationEntity::class, parentColumn = AppointmentConversationEntity.APPOINTMENT_ID_COLUMN, entityColumn = AppointmentConversationEntity.CONVERSATION_ID_COLUMN), projection = [ConversationEntity.STATUS_COLUMN])
        val conversationsStatuses: List<Int>) {

    /**
     * Room skips this field, so it stays an empty list unless a caller fills it.
     */
    @Ignore
    var summaryEntities: MutableList<SummaryEntity> = ArrayList()
}
