package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity

data class SummaryCardRelation(
        val appointmentId: String,

        val status: Int,

        val permissionList: List<PermissionEmbedded>,

        val summaryIds: List<Int>,

        val conversationsStatuses: List<Int>) {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy. It
     * starts empty and can be reassigned after construction.
     */
    var summaryEntities: List<SummaryEntity> = ArrayList()
}
