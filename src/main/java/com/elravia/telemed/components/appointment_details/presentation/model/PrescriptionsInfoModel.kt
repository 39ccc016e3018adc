/*
 * Bundles an appointment's prescriptions with its status, conversation statuses and permissions
 * map, so they travel together as one value.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointments.data.model.PermissionsMap

data class PrescriptionsInfoModel(
    val prescriptions: List<PrescriptionModel>,
    val conversationsStatuses: List<Int>,
    val appointmentStatus: Int,
    val permissionsMap: PermissionsMap
)
