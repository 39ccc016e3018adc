/*
 * Gathers one appointment's data into a single immutable value, covering participants, service
 * settings, conversations, schedule, permissions, statuses and flags; being a data class, its
 * equality, hashCode and copy cover all 24 properties.
 */
package com.elravia.telemed.components.appointments.presentation.model

import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

/**
 * Only attributes and group are nullable, so every list here must be passed, even if empty. The
 * permissions list is read by allowedCloseReasons.
 */
data class AppointmentCardModel(
    val id: String,
    val status: Int,
    val participants: List<ParticipantModel>,
    val appointmentSubject: AppointmentSubjectModel,
    val serviceId: Int,
    val serviceName: String,
    val serviceConfigModel: ServiceConfigModel,
    val filesPrerequisitesConfigModel: FilesPrerequisitesConfigModel,
    val conversations: List<ConversationCardModel>,
    val attributes: AppointmentAttributesModel?,
    val permissions: List<RoleResourceModel>,
    val schedule: ScheduleModel,
    val statusChangeTimestamp: Double,
    val completedTimestamp: Double,
    val version: Long,
    val hasSummary: Boolean,
    val hasPrescriptions: Boolean,
    val metaDataIds: List<Int>,
    val canClose: Boolean,
    val canCancel: Boolean,
    val listType: String,
    val scheduleType: Int,
    val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
    val group: AppointmentGroupModel?
)
