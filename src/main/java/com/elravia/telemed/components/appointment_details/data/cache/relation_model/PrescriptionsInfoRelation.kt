package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity

data class PrescriptionsInfoRelation(
    val appointmentId: String,
    val status: Int,
    val permissionList: List<PermissionEmbedded>,
    val prescriptionsIds: List<Int>,
    val conversationsStatuses: List<Int>
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it; it starts empty until
     * assigned.
     */
    var prescriptionsEntities: List<PrescriptionEntity> = ArrayList()
}
