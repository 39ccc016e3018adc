/*
 * Converts an appointment card between its API model and its domain model in both directions.
 * Compared with the full appointment, the card carries a service id and name plus a service config
 * and a file prerequisites config instead of a whole service. It also carries summary and
 * prescription flags and metadata ids instead of summary, prescription and file lists. Nested
 * parts go through injected mappers: conversations use a card-specific mapper, and permissions use
 * the role resource mapper. Scalars and flags are copied unchanged, and map and reverse mirror
 * each other field by field.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.service.ServiceConfigApiModelMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentAttributes
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Uses the same subject, participant, schedule, role resource and group mapper types as
 * AppointmentApiModelMapper. For conversations and service data it swaps in
 * ConversationCardApiModelMapper and the two service-config mappers.
 */
class AppointmentCardApiModelMapper @Inject constructor(
        private val subjectApiModelMapper: AppointmentSubjectApiModelMapper,
        private val participantApiModelMapper: ParticipantApiModelMapper,
        private val scheduleApiModelMapper: ScheduleApiModelMapper,
        private val conversationCardApiModelMapper: ConversationCardApiModelMapper,
        private val roleResourceApiModelMapper: RoleResourceApiModelMapper,
        private val serviceConfigApiModelMapper: ServiceConfigApiModelMapper,
        private val filesPrerequisitesConfigApiModelMapper: FilesPrerequisitesConfigApiModelMapper,
        private val appointmentGroupApiModelMapper: AppointmentGroupApiModelMapper
) : BaseMapper<AppointmentCardApiModel, AppointmentCard>() {

    /**
     * Builds the domain card. Permissions come from the API model's permissions field through
     * roleResourceApiModelMapper, and the group is mapped only when it is non-null.
     */
    override fun map(from: AppointmentCardApiModel): AppointmentCard {

        return AppointmentCard(
                id = from.id,
                status = from.status,
                serviceId = from.serviceId,
                serviceName = from.serviceName,
                serviceConfig = serviceConfigApiModelMapper.map(from.serviceConfigApiModel),
                filesPrerequisitesConfig = filesPrerequisitesConfigApiModelMapper.map(from.filesPrerequisitesConfigApiModel),
                participants = participantApiModelMapper.map(from.participants),
                subject = subjectApiModelMapper.map(from.subject),
                schedule = scheduleApiModelMapper.map(from.schedule),
                conversations = conversationCardApiModelMapper.map(from.conversations),
                attributes = from.attributesApiModel?.let {
                    // Unlike the full appointment mapper, attributes are optional here. With
                    // ?.let, a null attributes model gives null attributes, and a present one is
                    // rebuilt from fetchedByUserId and fetchedTimestamp.
                    AppointmentAttributes(it.fetchedByUserId, it.fetchedTimestamp)
                },
                version = from.version,
                hasSummary = from.hasSummary,
                hasPrescriptions = from.hasPrescriptions,
                metaDataIds = from.metaDataIds,
                canCancel = from.canCancel,
                canClose = from.canClose,
                statusChangeTimestamp = from.statusChangeTimestamp,
                completedTimestamp = from.completedTimestamp,
                permissions = roleResourceApiModelMapper.map(from.permissions),
                listType = from.listType,
                scheduleType = from.scheduleType,
                filePrerequisiteStatus = from.filePrerequisiteStatus,
                group = from.group?.let { appointmentGroupApiModelMapper.map(it) }
        )
    }

    /**
     * Builds the API card from the domain card, mirroring map field by field and calling the same
     * injected mappers in the reverse direction.
     */
    override fun reverse(to: AppointmentCard): AppointmentCardApiModel {
        return AppointmentCardApiModel(
                id = to.id,
                status = to.status,
                serviceId = to.serviceId,
                serviceName = to.serviceName,
                serviceConfigApiModel = serviceConfigApiModelMapper.reverse(to.serviceConfig),
                filesPrerequisitesConfigApiModel = filesPrerequisitesConfigApiModelMapper.reverse(to.filesPrerequisitesConfig),
                participants = participantApiModelMapper.reverse(to.participants),
                subject = subjectApiModelMapper.reverse(to.subject),
                schedule = scheduleApiModelMapper.reverse(to.schedule),
                conversations = conversationCardApiModelMapper.reverse(to.conversations),
                attributesApiModel = to.attributes?.let {
                    // Missing domain attributes stay null on the API side too, so a card without
                    // attributes still has none after a round trip.
                    AppointmentAttributesApiModel(it.fetchedByUserId, it.fetchedTimestamp)
                },
                version = to.version,
                hasSummary = to.hasSummary,
                hasPrescriptions = to.hasPrescriptions,
                metaDataIds = to.metaDataIds,
                canCancel = to.canCancel,
                canClose = to.canClose,
                statusChangeTimestamp = to.statusChangeTimestamp,
                completedTimestamp = to.completedTimestamp,
                permissions = roleResourceApiModelMapper.reverse(to.permissions),
                listType = to.listType,
                scheduleType = to.scheduleType,
                filePrerequisiteStatus = to.filePrerequisiteStatus,
                group = to.group?.let { appointmentGroupApiModelMapper.reverse(it) }
        )
    }
}
