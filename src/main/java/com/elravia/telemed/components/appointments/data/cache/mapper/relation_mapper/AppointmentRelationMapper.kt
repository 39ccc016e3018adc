/*
 * Builds one AppointmentApiModel from a cached appointment relation. Scalar fields are read
 * straight from the appointment entity. Each nested part (subject, participants, conversations,
 * files, schedule, summaries, prescriptions, service, config snapshot and group) goes to its own
 * injected mapper. The participant and user entities loaded with the appointment are shared
 * inputs: the participant mapper receives the full lists, while each conversation receives only
 * its own participants. Only the cached-to-API direction works; reverse throws.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.ScheduleEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigSnapshotEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentRelation
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Its only fields are the ten injected sub-mappers, so the result depends solely on the relation
 * passed to map. AppointmentGroupRelationMapper and SummaryRelationMapper from this package are
 * among them.
 */
internal class AppointmentRelationMapper @Inject constructor(
    private val appointmentSubjectRelationMapper: AppointmentSubjectRelationMapper,
    private val participantEntityMapper: ParticipantEntityMapper,
    private val scheduleEntityMapper: ScheduleEntityMapper,
    private val conversationEntityMapper: ConversationEntityMapper,
    private val fileMetaDataEntityMapper: FileMetaDataEntityMapper,
    private val prescriptionEntityMapper: PrescriptionEntityMapper,
    private val summaryRelationMapper: SummaryRelationMapper,
    private val serviceEntityMapper: ServiceEntityMapper,
    private val appointmentGroupRelationMapper: AppointmentGroupRelationMapper,
    private val serviceConfigSnapshotEmbeddedMapper: ServiceConfigSnapshotEmbeddedMapper
) : BaseMapper<AppointmentRelation, AppointmentApiModel>() {

    /**
     * Subject and service are read with first(), so an empty subjectRelation or serviceEntity list
     * makes this throw NoSuchElementException, and any rows after the first are ignored. The group
     * is read with firstOrNull(), so it is simply null when no group row is linked. Conversation
     * participants are matched by id. With participantIds [2, 5] and participants with ids 1, 2
     * and 3, only participant 2 is passed, in original list order, together with the full user
     * list.
     */
    override fun map(from: AppointmentRelation) = AppointmentApiModel(
        appointmentId = from.appointmentEntity.id,
        externalId = from.appointmentEntity.externalId,
        status = from.appointmentEntity.status,
        allowedConversationTypes = from.appointmentEntity.allowedConversationTypes,
        attributesApiModel = AppointmentAttributesApiModel(
            fetchedByUserId = from.appointmentEntity.attributes.fetchedByUserId,
            fetchedTimestamp = from.appointmentEntity.attributes.fetchedTimestamp
        ),
        subject = appointmentSubjectRelationMapper.map(from.subjectRelation.first()),
        participantApiModels = participantEntityMapper.map(from.participantEntities, from.userEntities),
        conversationApiModels = from.conversationRelations.map {
            // Only the participants that take part in this conversation
            conversationEntityMapper.map(it,
                from.participantEntities.filter { origPart ->
                    it.participantIds.any { partId ->
                        partId == origPart.id
                    }
                }, from.userEntities)
        },
        fileMetaDataApiModels = fileMetaDataEntityMapper.map(from.fileMetaDataEntities),
        scheduleApiModel = scheduleEntityMapper.map(from.appointmentEntity.schedule),
        summaryApiModels = summaryRelationMapper.map(from.summaryRelations),
        prescriptionApiModels = prescriptionEntityMapper.map(from.prescriptionEntities),
        serviceApiModel = serviceEntityMapper.map(from.serviceEntity.first()),
        roleResourcesApiModels = from.appointmentEntity.permissionList.map {
            // Each stored permission becomes one ability, with create, read, update, delete and
            // assign copied as they are.
            with(it) {
                // Inside with(it), the named arguments resolve to the permission's own properties.
                // The output therefore holds one entry per stored permission, in the same order as
                // permissionList.
                RoleResourcesApiModel(
                    resourceCode = resourceCode, create = create, read = read,
                    update = update, delete = delete, assign = assign
                )
            }
        },
        version = from.appointmentEntity.version,
        statusChangeTimestamp = from.appointmentEntity.statusChangeTime,
        completedTimestamp = from.appointmentEntity.completedTimestamp,
        listType = from.appointmentEntity.listType,
        serviceConfigSnapshotApiModel = serviceConfigSnapshotEmbeddedMapper.map(from.appointmentEntity.serviceConfigSnapshot),
        priority = from.appointmentEntity.priority,
        createdTimestamp = from.appointmentEntity.createdTimestamp,
        reopenedTimestamp = from.appointmentEntity.reopenedTimestamp,
        filePrerequisiteStatus = from.appointmentEntity.filePrerequisiteStatus,
        group = from.groupRelation.firstOrNull()?.let { relation ->
            appointmentGroupRelationMapper.map(relation)
        },
        chatRoomId = from.appointmentEntity.chatRoomId
    )

    /**
     * Never returns. Any call throws IllegalStateException, so nothing can turn an API appointment
     * back into cached rows through this mapper.
     */
    override fun reverse(to: AppointmentApiModel): Nothing {
        throw IllegalStateException("Not Implemented")
    }
}
