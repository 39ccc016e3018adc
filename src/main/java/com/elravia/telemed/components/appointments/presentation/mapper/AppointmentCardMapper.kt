/*
 * Converts an appointment card between its domain form and its presentation form, in both
 * directions. map and reverse build the target field by field. Scalar fields are passed through
 * unchanged, nested parts go to the injected mappers, and attributes and schedule are rebuilt
 * inline. Nullable attributes and group stay null when absent and are converted only when present.
 * The two methods mirror each other, so a field added on one side needs a matching line in both.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.AppointmentAttributes
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.domain.model.Schedule
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceConfigMapper
import com.elravia.telemed.components.appointments.presentation.model.AppointmentAttributesModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.ScheduleModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * All seven collaborators arrive through constructor injection. AppointmentGroupMapper depends on
 * AppointmentPartialGroupModelMapper, which also uses an AppointmentSubjectMapper, so subjects
 * inside a group follow the same conversion rules as the card's own subject.
 */
class AppointmentCardMapper @Inject constructor(
    private val participantMapper: ParticipantMapper,
    private val appointmentSubjectMapper: AppointmentSubjectMapper,
    private val conversationCardMapper: ConversationCardMapper,
    private val roleResourceMapper: RoleResourceMapper,
    private val serviceConfigMapper: ServiceConfigMapper,
    private val filesPrerequisitesConfigMapper: FilesPrerequisitesConfigMapper,
    private val appointmentGroupMapper: AppointmentGroupMapper
) : BaseMapper<AppointmentCard, AppointmentCardModel>() {

    /**
     * Field names differ between layers in three places: subject becomes appointmentSubject,
     * serviceConfig becomes serviceConfigModel, and filesPrerequisitesConfig becomes
     * filesPrerequisitesConfigModel. All other names match, and participants, conversations and
     * permissions are passed whole to their mappers' map.
     */
    override fun map(from: AppointmentCard): AppointmentCardModel {
        // Every argument is passed by name, so the order of these lines does not matter, unlike
        // the positional calls in AppointmentGroupMapper.
        return AppointmentCardModel(
            id = from.id,
            status = from.status,
            participants = participantMapper.map(from.participants),
            appointmentSubject = appointmentSubjectMapper.map(from.subject),
            serviceId = from.serviceId,
            serviceName = from.serviceName,
            serviceConfigModel = serviceConfigMapper.map(from.serviceConfig),
            filesPrerequisitesConfigModel = filesPrerequisitesConfigMapper.map(from.filesPrerequisitesConfig),
            conversations = conversationCardMapper.map(from.conversations),
            attributes = from.attributes?.run {
                // Inside run the attributes object is the receiver, so fetchedByUserId and
                // fetchedTimestamp read its fields; a null attributes skips the block and yields
                // null.
                AppointmentAttributesModel(
                    fetchedByUserId = fetchedByUserId,
                    fetchedTimestamp = fetchedTimestamp
                )
            },
            version = from.version,
            schedule = ScheduleModel(
                startTime = from.schedule.startTime,
                endTime = from.schedule.endTime,
                status = from.schedule.status
            ),
            statusChangeTimestamp = from.statusChangeTimestamp,
            completedTimestamp = from.completedTimestamp,
            metaDataIds = from.metaDataIds,
            hasPrescriptions = from.hasPrescriptions,
            hasSummary = from.hasSummary,
            canCancel = from.canCancel,
            canClose = from.canClose,
            permissions = roleResourceMapper.map(from.permissions),
            listType = from.listType,
            scheduleType = from.scheduleType,
            filePrerequisiteStatus = from.filePrerequisiteStatus,
            group = from.group?.let { appointmentGroupMapper.map(it) }
        )
    }

    /**
     * Undoes map with the same renames in the other direction; group is reversed only when
     * present, so a card without a group comes back with group null.
     */
    override fun reverse(to: AppointmentCardModel): AppointmentCard {
        return AppointmentCard(
            id = to.id,
            status = to.status,
            participants = participantMapper.reverse(to.participants),
            subject = appointmentSubjectMapper.reverse(to.appointmentSubject),
            serviceId = to.serviceId,
            serviceName = to.serviceName,
            serviceConfig = serviceConfigMapper.reverse(to.serviceConfigModel),
            filesPrerequisitesConfig = filesPrerequisitesConfigMapper.reverse(to.filesPrerequisitesConfigModel),
            conversations = conversationCardMapper.reverse(to.conversations),
            attributes = to.attributes?.run {
                // AppointmentAttributes takes its two values by position, so fetchedByUserId then
                // fetchedTimestamp must follow its constructor order; if both had the same type, a
                // reordered constructor would still compile and silently swap them.
                AppointmentAttributes(fetchedByUserId, fetchedTimestamp)
            },
            version = to.version,
            schedule = Schedule(
                startTime = to.schedule.startTime,
                endTime = to.schedule.endTime,
                status = to.schedule.status
            ),
            statusChangeTimestamp = to.statusChangeTimestamp,
            completedTimestamp = to.completedTimestamp,
            metaDataIds = to.metaDataIds,
            hasPrescriptions = to.hasPrescriptions,
            hasSummary = to.hasSummary,
            canCancel = to.canCancel,
            canClose = to.canClose,
            permissions = roleResourceMapper.reverse(to.permissions),
            listType = to.listType,
            scheduleType = to.scheduleType,
            filePrerequisiteStatus = to.filePrerequisiteStatus,
            group = to.group?.let { appointmentGroupMapper.reverse(it) }
        )
    }
}
