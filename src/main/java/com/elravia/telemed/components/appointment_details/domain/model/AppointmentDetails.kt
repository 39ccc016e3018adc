/*
 * Immutable snapshot of one appointment, combining schedule, participants, subject, service,
 * permissions and conversations with flags for summary, prescriptions and file prerequisites.
 * Status and conversation types are raw integers and timestamps are raw longs, so callers must
 * interpret them. Only `group` may be null.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import com.elravia.telemed.components.appointments.domain.model.AppointmentGroup
import com.elravia.telemed.components.appointments.domain.model.AppointmentSubject
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.domain.model.ServiceConfigSnapshot

/**
 * As a data class, equality and `copy()` cover all nineteen properties, so change a single field
 * through `copy()` rather than building a new instance by hand.
 */
data class AppointmentDetails(
    val appointmentId: String,
    val externalAppointmentId: String,
    val status: Int,
    val allowedConversationTypes: List<Int>,
    val schedule: AppointmentDetailsSchedule,
    val participants: List<AppointmentDetailsParticipant>,
    val subject: AppointmentSubject,
    val service: AppointmentDetailsService,
    val permissions: AppointmentDetailsPermission,
    val conversations: List<AppointmentDetailsConversation>,
    val hasSummary: Boolean,
    val hasPrescriptions: Boolean,
    val fileMetaDataIds: List<Int>,
    val completedTimestamp: Long,
    val reopenedTimestamp: Long,
    val serviceConfigSnapshot: ServiceConfigSnapshot,
    val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
    val chatRoomId: String,
    val group: AppointmentGroup?,
)
