/*
 * Holds one appointment's full details as a single immutable value: schedule, participants,
 * subject, service, permissions, conversations, file ids and a service-config snapshot.
 */
package com.elravia.telemed.components.appointment_details.data.model

import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentSubjectApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

/**
 * Only appointmentGroup is nullable, so each other property must be supplied when building one.
 * Status and conversation types stay raw Ints here, while filePrerequisiteStatus already uses a
 * domain enum. Generated equals compares lists by content.
 */
data class AppointmentDetailsApiModel(
    val appointmentId: String,
    val externalAppointmentId: String,
    val status: Int,
    val allowedConversationTypes: List<Int>,
    val schedule: AppointmentDetailsScheduleApiModel,
    val participants: List<AppointmentDetailsParticipantApiModel>,
    val subject: AppointmentSubjectApiModel,
    val service: AppointmentDetailsServiceApiModel,
    val permissions: AppointmentDetailsPermissionApiModel,
    val conversations: List<AppointmentDetailsConversationApiModel>,
    val hasSummary: Boolean,
    val hasPrescriptions: Boolean,
    val fileMetaDataIds: List<Int>,
    val completedTimestamp: Long,
    val reopenedTimestamp: Long,
    val serviceConfigSnapshotApiModel: ServiceConfigSnapshotApiModel,
    val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
    val chatRoomId: String,
    val appointmentGroup: AppointmentGroupApiModel?
)
