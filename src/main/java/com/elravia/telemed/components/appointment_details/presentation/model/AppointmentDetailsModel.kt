/*
 * Gathers all the details shown for one appointment into a single read-only object: its ids and
 * status, schedule, participants, subject, service, permissions, conversations, summary and
 * prescription flags, file ids and group.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.presentation.model.AppointmentGroupModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentSubjectModel
import com.elravia.telemed.components.appointments.presentation.model.ServiceConfigSnapshotModel

/**
 * This is a plain class rather than a data class, so equals and hashCode compare references and
 * there is no copy; changing one value means building a new instance with every argument. No
 * parameter has a default, and only group may be null. The completed and reopened timestamps are
 * Long, while the schedule times are Double.
 */
class AppointmentDetailsModel(
    val appointmentId: String,
    val externalAppointmentId: String,
    val status: Int,
    val allowedConversationTypes: List<Int>,

    val schedule: AppointmentDetailsScheduleModel,
    val participants: List<AppointmentDetailsParticipantModel>,
    val subject: AppointmentSubjectModel,
    val service: AppointmentDetailsServiceModel,
    val permissions: AppointmentDetailsPermissionModel,
    val conversations: List<AppointmentDetailsConversationModel>,

    val hasSummary: Boolean,
    val hasPrescriptions: Boolean,
    val fileMetaDataIds: List<Int>,
    val completedTimestamp: Long,
    val reopenedTimestamp: Long,
    val serviceConfigSnapshot: ServiceConfigSnapshotModel,
    val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
    val chatRoomId: String,
    val group: AppointmentGroupModel?,
)
