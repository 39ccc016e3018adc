package com.elravia.telemed.components.appointment_close.data.model

import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigSnapshotEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation

data class AppointmentClosingDataEntity(
        val appointmentId: String,
        val groupId: String?,
        val appointmentStatus: Int,
        val summaryRequired: Boolean,
        val permissionList: List<PermissionEmbedded>,
        val serviceConfigSnapshotEmbedded: ServiceConfigSnapshotEmbedded,
        val conversationStatuses: List<Int>,
        val prescriptionIds: List<Int>,
        val summaryIds: List<Int>
) {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore it,
     * and a copy starts empty again.
     */
    var prescriptionsEntities: List<PrescriptionEntity> = mutableListOf()
    /**
     * Likewise outside the constructor: starts empty and is left out of equality and copies.
     */
    var summaryRelations: List<SummaryRelation> = mutableListOf()
}
