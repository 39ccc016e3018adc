/*
 * Holds what closing an appointment needs, in the shape exchanged with the API: the appointment's
 * identity, group and status, its conversations' statuses, whether a summary is required, and its
 * prescriptions, summaries, permissions and service configuration snapshot.
 */
package com.elravia.telemed.components.appointment_close.data.model

import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel

/**
 * The prescription, summary and permission lists are var, so they can be replaced after
 * construction; every other field is fixed once built.
 */
data class AppointmentClosingDataApiModel(
        val appointmentId: String,
        val groupId: String?,
        val appointmentStatus: Int,
        val conversationStatuses: List<Int>,
        val summaryRequired: Boolean,
        //Prescriptions
        var prescriptions: List<PrescriptionApiModel>,

        //Summaries
        var summaries: List<SummaryApiModel>,

        //Permissions
        var permissions: List<RoleResourcesApiModel>,

        //ServiceConfig
        val serviceConfigSnapshotApiModel: ServiceConfigSnapshotApiModel

)
