/*
 * Converts cached appointments to the API model and flattens API models back into a single
 * appointment row. Reading starts from an AppointmentRelation, which bundles the appointment
 * entity with its subject, participants, users, conversations, files, summaries, prescriptions,
 * service and group, and hands each part to its own injected mapper. Writing covers the
 * appointment row only: nested parts shrink to ids or flags, and the collections are not kept in
 * the entity. The inherited map for a bare AppointmentEntity cannot be used, so reads go through
 * the relation overload.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentAttributesEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.SummaryRelationMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigSnapshotEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentRelation
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Each injected mapper owns one nested type, and this class copies the flat scalar fields itself.
 * The schedule and service config snapshot mappers run in both directions, so a change to either
 * side of them affects both reads and writes here, while the other mappers are used only when
 * reading.
 */
class AppointmentEntityMapper @Inject constructor(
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
) : BaseMapper<AppointmentEntity, AppointmentApiModel>() {

    /**
     * Expects at least one subject relation and one service entity, because first() throws
     * NoSuchElementException on an empty list. The group is optional and is null when no group
     * relation exists. Each conversation gets only the participants whose id appears in its
     * participantIds, but it gets the full user list.
     */
    fun map(from: AppointmentRelation) =
        AppointmentApiModel(
            appointmentId = from.appointmentEntity.id,
            externalId = from.appointmentEntity.externalId,
            status = from.appointmentEntity.status,
            allowedConversationTypes = from.appointmentEntity.allowedConversationTypes,
            subject = appointmentSubjectRelationMapper.map(from.subjectRelation.first()),
            participantApiModels = participantEntityMapper.map(
                from.participantEntities,
                from.userEntities
            ),
            conversationApiModels = from.conversationRelations.map { conversationEntity ->
                conversationEntityMapper.map(
                    conversationEntity,
                    from.participantEntities.filter { participant ->
                        conversationEntity.participantIds.any { id ->
                            id == participant.id
                        }
                    },
                    from.userEntities
                )
            },
            attributesApiModel = from.appointmentEntity.attributes.let {
                // Attributes and permissions are copied field by field without a separate mapper:
                // only fetchedByUserId and fetchedTimestamp are kept, and each stored permission
                // becomes one RoleResourcesApiModel with the same resource code and flags, in the
                // same list order.
                AppointmentAttributesApiModel(
                    fetchedByUserId = it.fetchedByUserId,
                    fetchedTimestamp = it.fetchedTimestamp
                )
            },
            fileMetaDataApiModels = fileMetaDataEntityMapper.map(from.fileMetaDataEntities),
            scheduleApiModel = scheduleEntityMapper.map(from.appointmentEntity.schedule),
            summaryApiModels = summaryRelationMapper.map(from.summaryRelations),
            prescriptionApiModels = prescriptionEntityMapper.map(from.prescriptionEntities),
            roleResourcesApiModels = from.appointmentEntity.permissionList.map { item ->
                RoleResourcesApiModel(
                    resourceCode = item.resourceCode,
                    create = item.create,
                    read = item.read,
                    update = item.update,
                    delete = item.delete,
                    assign = item.assign
                )
            },
            version = from.appointmentEntity.version,
            serviceApiModel = serviceEntityMapper.map(from.serviceEntity.first()),
            completedTimestamp = from.appointmentEntity.completedTimestamp,
            statusChangeTimestamp = from.appointmentEntity.statusChangeTime,
            listType = from.appointmentEntity.listType,
            serviceConfigSnapshotApiModel = serviceConfigSnapshotEmbeddedMapper.map(from.appointmentEntity.serviceConfigSnapshot),
            priority = from.appointmentEntity.priority,
            createdTimestamp = from.appointmentEntity.createdTimestamp,
            reopenedTimestamp = from.appointmentEntity.reopenedTimestamp,
            filePrerequisiteStatus = from.appointmentEntity.filePrerequisiteStatus,
            group = from.groupRelation.firstOrNull()?.let { appointmentGroupRelationMapper.map(it) },
            chatRoomId = from.appointmentEntity.chatRoomId
        )

    /**
     * Always throws IllegalStateException, because a bare AppointmentEntity holds only ids for the
     * subject and service and none of the participants or conversations the API model needs;
     * callers must load an AppointmentRelation and use the overload above.
     */
    override fun map(from: AppointmentEntity): AppointmentApiModel {
        throw IllegalStateException("Use another fun map(...)")
    }


    /**
     * Builds only the appointment row: the subject and group collapse to subjectId and groupId,
     * with groupId null when the model has no group, and the service collapses to serviceId plus
     * summaryRequired from its config. Participants, conversations, files, summaries and
     * prescriptions are not part of the result and have to be written separately for
     * map(AppointmentRelation) to find them.
     */
    override fun reverse(to: AppointmentApiModel) =
        AppointmentEntity(
            id = to.appointmentId,
            externalId = to.externalId,
            status = to.status,
            allowedConversationTypes = to.allowedConversationTypes,
            attributes = to.attributesApiModel.let {
                // Mirrors the attribute copy in map, so both fetchedByUserId and fetchedTimestamp
                // survive a write and read round trip.
                AppointmentAttributesEmbedded(
                    fetchedByUserId = it.fetchedByUserId,
                    fetchedTimestamp = it.fetchedTimestamp
                )
            },
            schedule = scheduleEntityMapper.reverse(to.scheduleApiModel),
            serviceId = to.serviceApiModel.id,
            summaryRequired = to.serviceApiModel.configApiModel.summaryRequired,
            permissionList = to.roleResourcesApiModels.map {
                // Each RoleResourcesApiModel becomes one PermissionEmbedded at the same list
                // position; for example, two entries with different resource codes stay two
                // entries, each with its own flags.
                PermissionEmbedded(
                    resourceCode = it.resourceCode,
                    create = it.create,
                    read = it.read,
                    update = it.update,
                    delete = it.delete,
                    assign = it.assign
                )
            },
            statusChangeTime = to.statusChangeTimestamp,
            completedTimestamp = to.completedTimestamp,
            version = to.version,
            listType = to.listType,
            serviceConfigSnapshot = serviceConfigSnapshotEmbeddedMapper.reverse(to.serviceConfigSnapshotApiModel),
            priority = to.priority,
            createdTimestamp = to.createdTimestamp,
            reopenedTimestamp = to.reopenedTimestamp,
            filePrerequisiteStatus = to.filePrerequisiteStatus,
            groupId = to.group?.groupId,
            subjectId = to.subject.subjectId,
            chatRoomId = to.chatRoomId
        )


}
