/*
 * Holds one appointment's state as a single value with read-only properties: its participants,
 * conversations, schedule, summaries, prescriptions, files, service configuration snapshot and
 * lifecycle timestamps.
 */
package com.elravia.telemed.components.appointments.domain.model

import com.elravia.telemed.components.conversations.domain.model.Conversation

/**
 * As a data class, its equality and hashCode compare every constructor property, so two instances
 * that differ only in version or one timestamp are unequal. copy() builds a changed appointment.
 * Only group may be null, so every other property, including empty lists, must be supplied.
 */
data class Appointment(val appointmentId: String,
                       val status: Int,
                       val allowedConversationTypes: List<Int>,
                       val subject: AppointmentSubject,
                       val participants: List<Participant>,
                       val conversations: List<Conversation>,
                       val version: Long,
                       val schedule: Schedule,
                       val summaries: List<Summary>,
                       val prescriptions: List<Prescription>,
                       val service: Service,
                       val attributes: AppointmentAttributes,
                       val externalId: String,
                       val fileMetaDatas: List<FileMetaData>,
                       val roleResources: List<RoleResource>,
                       val statusChangeTimestamp: Double,
                       val completedTimestamp: Double,
                       val listType: String,
                       val serviceConfigSnapshot: ServiceConfigSnapshot,
                       val priority: Int,
                       val createdTimestamp: Double,
                       val reopenedTimestamp: Double,
                       val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
                       val group: AppointmentGroup?,
                       val chatRoomId: String)
