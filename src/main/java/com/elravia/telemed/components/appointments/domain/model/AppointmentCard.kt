/*
 * Immutable domain model for one appointment's full state: its service and file prerequisite
 * settings, participants, subject, schedule, conversations, permissions, status and completion
 * data, and an optional group.
 */
package com.elravia.telemed.components.appointments.domain.model

/**
 * As a data class, equality, hashCode and copy cover every constructor field, so two cards with
 * the same id but different version compare unequal; only attributes and group may be null.
 */
data class AppointmentCard(
        //Identification
        val id: String,

        val serviceId: Int,
        val serviceName: String,
        val serviceConfig: ServiceConfig,
        val filesPrerequisitesConfig: FilesPrerequisitesConfig,
        val status: Int,
        val participants: List<Participant>,
        val subject: AppointmentSubject,
        val schedule: Schedule,
        val conversations: List<ConversationCard>,
        val attributes: AppointmentAttributes?,
        val permissions: List<RoleResource>,
        val version: Long,
        val metaDataIds: List<Int>,
        val hasSummary: Boolean,
        val hasPrescriptions: Boolean,
        val statusChangeTimestamp: Double,
        val completedTimestamp: Double,
        val canClose: Boolean,
        val canCancel: Boolean,
        val listType: String,
        val scheduleType: Int,
        val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
        val group: AppointmentGroup?
)
