/*
 * Room query result that holds one appointment's id, status and permission list, plus two lists
 * Room fills through @Relation by running extra queries. prescriptionsIds holds only the
 * prescription id column of join rows whose appointment id matches this appointment.
 * conversationsStatuses holds only the status column of conversations reached through the
 * appointment-conversation junction. Full prescription entities are not loaded by Room.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity

data class PrescriptionsInfoRelation(
    @ColumnInfo(name = AppointmentEntity.ID_COLUMN)
    val appointmentId: String,
    val status: Int,
    @ColumnInfo(name = AppointmentEntity.PERMISSIONS_COLUMN)
    val permissionList: List<PermissionEmbedded>,
    @Relation(entity = AppointmentPrescriptionEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentPrescriptionEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentPrescriptionEntity.PRESCRIPTION_ID_COLUMN])
    val prescriptionsIds: List<Int>,
    @Relation(entity = ConversationEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = ConversationEntity.ID_COLUMN, associateBy = Junction(AppointmentConversationEntity::class, parentColumn = AppointmentConversationEntity.APPOINTMENT_ID_COLUMN, entityColumn = AppointmentConversationEntity.CONVERSATION_ID_COLUMN), projection = [ConversationEntity.STATUS_COLUMN])
    val conversationsStatuses: List<Int>
) {
    /**
     * Room skips this field, so it starts empty after each query and callers must fill it
     * themselves.
     */
    @Ignore
    var prescriptionsEntities: MutableList<PrescriptionEntity> = ArrayList()
}
