/*
 * Groups a prescription list, integer conversation statuses, an integer appointment status and a
 * permissions map, using types from the appointments data package.
 */
package com.elravia.telemed.components.appointment_details.data.model

import com.elravia.telemed.components.appointments.data.model.PermissionsMap
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel

data class PrescriptionsInfoApiModel(
        val prescriptions: List<PrescriptionApiModel>,
        val conversationsStatuses: List<Int>,
        val appointmentStatus: Int,
        val permissionsMap: PermissionsMap
)
