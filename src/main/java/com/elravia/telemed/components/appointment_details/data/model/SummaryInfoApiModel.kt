/*
 * Bundles an appointment's summaries, its conversation status codes, the appointment's status code
 * and its permissions map into one value.
 */
package com.elravia.telemed.components.appointment_details.data.model

import com.elravia.telemed.components.appointments.data.model.PermissionsMap
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel

data class SummaryInfoApiModel(
    val summaries: List<SummaryApiModel>,
    val conversationsStatuses: List<Int>,
    val appointmentStatus: Int,
    val permissionsMap: PermissionsMap
)
