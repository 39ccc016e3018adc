/*
 * Converts a full appointment between its API model and its domain model, in both directions. map
 * and reverse mirror each other: scalar fields such as id, status, version, priority and the
 * timestamps are copied as they are. Each nested part (subject, participants, conversations,
 * schedule, summaries, prescriptions, service, file metadata, role resources, config snapshot,
 * group) goes through its own injected mapper in the matching direction, while attributes are
 * rebuilt inline. Every value is set by name, so argument order does not matter, but a field added
 * to one model must be added to both methods or it is dropped on a round trip.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.mapper.service.ServiceApiModelMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentAttributes
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Each injected mapper handles one nested part, so map fans out into one map call per part and
 * reverse into one reverse call per part. The group mapper is the only one skipped, and only when
 * there is no group.
 */
class AppointmentApiModelMapper @Inject constructor(
        private val subjectApiModelMapper: AppointmentSubjectApiModelMapper,
        private val participantApiModelMapper: ParticipantApiModelMapper,
        private val scheduleApiModelMapper: ScheduleApiModelMapper,
        private val fileMetaDataApiModelMapper: FileMetaDataApiModelMapper,
        private val summaryApiModelMapper: SummaryApiModelMapper,
        private val prescriptionApiModelMapper: PrescriptionApiModelMapper,
        private val serviceApiModelMapper: ServiceApiModelMapper,
        private val serviceConfigSnapshotApiModelMapper: ServiceConfigSnapshotApiModelMapper,
        private val conversationApiModelMapper: ConversationApiModelMapper,
        private val roleResourceApiModelMapper: RoleResourceApiModelMapper,
        private val groupApiModelMapper: AppointmentGroupApiModelMapper
) : BaseMapper<AppointmentApiModel, Appointment>() {

    /**
     * Builds the domain appointment from the API model. Attributes go through let with no null
     * check, so they are always built from the API model's fetchedByUserId and fetchedTimestamp.
     * Group uses ?.let instead: a null group stays null and groupApiModelMapper is not called.
     */
    override fun map(from: AppointmentApiModel): Appointment {
        return Appointment(
                appointmentId = from.appointmentId,
                status = from.status,
                allowedConversationTypes = from.allowedConversationTypes,
                subject = subjectApiModelMapper.map(from.subject),
                participants = participantApiModelMapper.map(from.participantApiModels),
                conversations = conversationApiModelMapper.map(from.conversationApiModels),
                version = from.version,
                schedule = scheduleApiModelMapper.map(from.scheduleApiModel),
                summaries = summaryApiModelMapper.map(from.summaryApiModels),
                prescriptions = prescriptionApiModelMapper.map(from.prescriptionApiModels),
                service = serviceApiModelMapper.map(from.serviceApiModel),
                attributes = from.attributesApiModel.let { AppointmentAttributes(it.fetchedByUserId, it.fetchedTimestamp) },
                externalId = from.externalId,
                fileMetaDatas = fileMetaDataApiModelMapper.map(from.fileMetaDataApiModels),
                roleResources = roleResourceApiModelMapper.map(from.roleResourcesApiModels),
                statusChangeTimestamp = from.statusChangeTimestamp,
                completedTimestamp = from.completedTimestamp,
                listType = from.listType,
                serviceConfigSnapshot = serviceConfigSnapshotApiModelMapper.map(from.serviceConfigSnapshotApiModel),
                priority = from.priority,
                createdTimestamp = from.createdTimestamp,
                reopenedTimestamp = from.reopenedTimestamp,
                filePrerequisiteStatus = from.filePrerequisiteStatus,
                group = from.group?.let { groupApiModelMapper.map(it) },
                chatRoomId = from.chatRoomId
        )
    }

    /**
     * Builds the API model back from a domain appointment, field for field with map. The named
     * arguments are listed in a different order from map, which is harmless because they bind by
     * name. Attributes and group follow the same rules as in map: attributes are always rebuilt,
     * and the group is mapped only when present.
     */
    override fun reverse(to: Appointment): AppointmentApiModel {
        return AppointmentApiModel(
                appointmentId = to.appointmentId,
                externalId = to.externalId,
                status = to.status,
                allowedConversationTypes = to.allowedConversationTypes,
                subject = subjectApiModelMapper.reverse(to.subject),
                participantApiModels = participantApiModelMapper.reverse(to.participants),
                conversationApiModels = conversationApiModelMapper.reverse(to.conversations),
                attributesApiModel = to.attributes.let { AppointmentAttributesApiModel(it.fetchedByUserId, it.fetchedTimestamp) },
                fileMetaDataApiModels = fileMetaDataApiModelMapper.reverse(to.fileMetaDatas),
                scheduleApiModel = scheduleApiModelMapper.reverse(to.schedule),
                summaryApiModels = summaryApiModelMapper.reverse(to.summaries),
                prescriptionApiModels = prescriptionApiModelMapper.reverse(to.prescriptions),
                roleResourcesApiModels = roleResourceApiModelMapper.reverse(to.roleResources),
                version = to.version,
                serviceApiModel = serviceApiModelMapper.reverse(to.service),
                statusChangeTimestamp = to.statusChangeTimestamp,
                completedTimestamp = to.completedTimestamp,
                listType = to.listType,
                serviceConfigSnapshotApiModel = serviceConfigSnapshotApiModelMapper.reverse(to.serviceConfigSnapshot),
                priority = to.priority,
                createdTimestamp = to.createdTimestamp,
                reopenedTimestamp = to.reopenedTimestamp,
                filePrerequisiteStatus = to.filePrerequisiteStatus,
                group = to.group?.let { groupApiModelMapper.reverse(it) },
                chatRoomId = to.chatRoomId
        )
    }
}
