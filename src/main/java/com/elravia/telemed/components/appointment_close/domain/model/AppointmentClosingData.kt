/*
 * Groups what closing one appointment needs: status codes, whether a summary is required,
 * prescriptions, summaries, permissions and a service config snapshot.
 */
package com.elravia.telemed.components.appointment_close.domain.model

import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.appointments.domain.model.ServiceConfigSnapshot
import com.elravia.telemed.components.appointments.domain.model.Summary

/**
 * Only prescriptions, summaries and permissions are var, so they can be replaced after
 * construction.
 */
data class AppointmentClosingData(
    val appointmentId: String,
    val groupId: String?,
    val appointmentStatus: Int,
    val conversationStatuses: List<Int>,
    val summaryRequired: Boolean,
    var prescriptions: List<Prescription>,
    var summaries: List<Summary>,
    var permissions: List<RoleResource>,
    val serviceConfigSnapshot: ServiceConfigSnapshot
)
