/*
 * Room query result for one appointment: the appointment's own columns, an embedded service-config
 * snapshot, and related rows pulled in through @Relation. The prescription and summary relations
 * yield only ids from their join tables. The full PrescriptionEntity and SummaryRelation objects
 * sit in ignored fields that Room does not fill, so they must be assigned after the query returns.
 */
package com.elravia.telemed.components.appointment_close.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigSnapshotEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity

data class AppointmentClosingDataEntity(
        @ColumnInfo(name = AppointmentEntity.ID_COLUMN)
        val appointmentId: String,
        @ColumnInfo(name = AppointmentEntity.APPT_GROUP_ID_COLUMN)
        val groupId: String?,
        @ColumnInfo(name = AppointmentEntity.STATUS_COLUMN)
        val appointmentStatus: Int,
        @ColumnInfo(name = AppointmentEntity.SUMMARY_REQUIRED_COLUMN)
        val summaryRequired: Boolean,
        @ColumnInfo(name = AppointmentEntity.PERMISSIONS_COLUMN)
        val permissionList: List<PermissionEmbedded>,
        @Embedded
        val serviceConfigSnapshotEmbedded: ServiceConfigSnapshotEmbedded,
        @Relation(
                entity = ConversationEntity::class,
                parentColumn = AppointmentEntity.ID_COLUMN,
                entityColumn = ConversationEntity.ID_COLUMN,
                associateBy = Junction(
                        value = AppointmentConversationEntity::class,
                        parentColumn = AppointmentConversationEntity.APPOINTMENT_ID_COLUMN,
                        entityColumn = AppointmentConversationEntity.CONVERSATION_ID_COLUMN
                ),
                projection = [ConversationEntity.STATUS_COLUMN]
        )
        val conversationStatuses: List<Int>,
        @Relation(
                entity = AppointmentPrescriptionEntity::class,
                parentColumn = AppointmentEntity.ID_COLUMN,
                entityColumn = AppointmentPrescriptionEntity.APPOINTMENT_ID_COLUMN,
                projection = [AppointmentPrescriptionEntity.PRESCRIPTION_ID_COLUMN]
        )
        val prescriptionIds: List<Int>,
        @Relation(
                entity = AppointmentSummaryEntity::class,
                parentColumn = AppointmentEntity.ID_COLUMN,
                entityColumn = AppointmentSummaryEntity.APPOINTMENT_ID_COLUMN,
                projection = [AppointmentSummaryEntity.SUMMARY_ID_COLUMN]
        )
        val summaryIds: List<Int>
) {
    // Room ignores this field, so after a query it is an empty list until code replaces it or adds
    // to it.
    @Ignore
    var prescriptionsEntities: MutableList<PrescriptionEntity> = mutableListOf()
    // Also ignored by Room and empty after a query; it stays unpopulated unless assigned
    // separately, like prescriptionsEntities.
    @Ignore
    var summaryRelations: MutableList<SummaryRelation> = mutableListOf()
}
