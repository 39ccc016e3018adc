/*
 * Holds one appointment record in data-layer form, where each field is a plain value or another
 * api model nested inside it, with no behaviour of its own.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

/**
 * Only group may be null, so every other field must be supplied at construction. As a data class,
 * equality and copy cover all listed fields, so two records that differ only in version are
 * unequal.
 */
data class AppointmentApiModel(
    val appointmentId: String,
    val externalId: String,
    val status: Int,
    val allowedConversationTypes: List<Int>,
    val subject: AppointmentSubjectApiModel,
    val participantApiModels: List<ParticipantApiModel>,
    val conversationApiModels: List<ConversationApiModel>,
    val attributesApiModel: AppointmentAttributesApiModel,
    val fileMetaDataApiModels: List<FileMetaDataApiModel>,
    val scheduleApiModel: ScheduleApiModel,
    val summaryApiModels: List<SummaryApiModel>,
    val prescriptionApiModels: List<PrescriptionApiModel>,
    val roleResourcesApiModels: List<RoleResourcesApiModel>,
    val version: Long,
    val serviceApiModel: ServiceApiModel,
    val statusChangeTimestamp: Double,
    val completedTimestamp: Double,
    val listType: String,
    val serviceConfigSnapshotApiModel: ServiceConfigSnapshotApiModel,
    val priority: Int,
    val createdTimestamp: Double,
    val reopenedTimestamp: Double,
    val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
    val group: AppointmentGroupApiModel?,
    val chatRoomId: String
)
