/*
 * Builds the appointment details API model from a cached appointment relation. Schedule, subject,
 * service and group go through injected mappers. Participants, permissions, conversations and the
 * service config snapshot are built inline from the relation's rows and the appointment entity's
 * embedded values. The remaining appointment fields are copied straight across. Mapping runs only
 * toward the API model.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.cache.relation_model.AppointmentDetailsRelation
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsConversationApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsParticipantApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsPermissionApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsUserApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsUserProfileApiModel
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentGroupRelationMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentSubjectRelationMapper
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

/**
 * Each injected mapper converts one nested part. serviceCardRelationMapper and
 * appointmentSubjectRelationMapper take the first service and subject rows, and
 * appointmentDetailsScheduleEntityMapper takes the embedded schedule.
 * appointmentGroupRelationMapper takes the first group row, and only when one exists.
 */
class AppointmentDetailsRelationMapper @Inject constructor(
    private val serviceCardRelationMapper: ServiceCardRelationMapper,
    private val appointmentSubjectRelationMapper: AppointmentSubjectRelationMapper,
    private val appointmentDetailsScheduleEntityMapper: AppointmentDetailsScheduleEntityMapper,
    private val appointmentGroupRelationMapper: AppointmentGroupRelationMapper
) : BaseMapper<AppointmentDetailsRelation, AppointmentDetailsApiModel>() {

    /**
     * Participants, conversations and relevant prescription ids come from lists that
     * DetailsDao.getFullDetailsRelations fills. A relation that skips that step maps only what
     * those lists already hold. subjectRelation and serviceCardRelation each need at least one
     * row, because first() throws NoSuchElementException on an empty list. groupRelation may be
     * empty, and then the group is null. The two availability flags only test for emptiness:
     * summaryIds [4] gives true, and an empty list gives false. Both timestamps are widened with
     * toLong().
     */
    override fun map(from: AppointmentDetailsRelation): AppointmentDetailsApiModel {
        // Output lists keep input order and size: two participant cards give two participants,
        // each wrapping a user with userId and an eleven-field profile, where birthDate becomes
        // dateOfBirth. Every permissionList entry becomes one RoleResourcesApiModel carrying
        // resourceCode and the create, read, update, delete and assign flags. Each conversation
        // card is renamed on the way, conversationId to id and initiatorType to
        // conversationInitiatorType. fileMetaDataIds is handed over unchanged, and the snapshot
        // keeps only its summary and prescription template types.
        return AppointmentDetailsApiModel(
            appointmentId = from.appointmentEntity.id,
            externalAppointmentId = from.appointmentEntity.externalId,
            schedule = appointmentDetailsScheduleEntityMapper.map(from.appointmentEntity.schedule),
            participants = from.participantEntities.map { participant ->
                AppointmentDetailsParticipantApiModel(
                    AppointmentDetailsUserApiModel(
                        userId = participant.userId,
                        AppointmentDetailsUserProfileApiModel(
                            firstName = participant.firstName,
                            lastName = participant.lastName,
                            middleName = participant.middleName,
                            dateOfBirth = participant.birthDate,
                            title = participant.title,
                            gender = participant.gender,
                            policyId = participant.policyId,
                            phoneNumber = participant.phoneNumber,
                            email = participant.email,
                            avatar = participant.avatar,
                            userType = participant.userType
                        )
                    ),
                    participantType = participant.participantType,
                    userAvailabilityStatus = participant.userAvailabilityStatus,
                    userAvailabilityReason = participant.userAvailabilityReason
                )
            },
            subject = appointmentSubjectRelationMapper.map(from.subjectRelation.first()),
            service = serviceCardRelationMapper.map(from.serviceCardRelation.first()),
            permissions = AppointmentDetailsPermissionApiModel(
                roleResources = from.appointmentEntity.permissionList.map { embedded ->
                    RoleResourcesApiModel(
                        resourceCode = embedded.resourceCode,
                        create = embedded.create,
                        read = embedded.read,
                        update = embedded.update,
                        delete = embedded.delete,
                        assign = embedded.assign
                    )
                }
            ),
            status = from.appointmentEntity.status,
            conversations = from.conversationEntities.map { conversation ->
                AppointmentDetailsConversationApiModel(
                    id = conversation.conversationId,
                    status = conversation.status,
                    start = conversation.start,
                    end = conversation.end,
                    conversationInitiatorType = conversation.initiatorType
                )
            },
            hasSummary = from.summaryIds.isNotEmpty(),
            hasPrescriptions = from.relevantPrescriptionsIds.isNotEmpty(),
            fileMetaDataIds = from.fileMetaDataIds,
            completedTimestamp = from.appointmentEntity.completedTimestamp.toLong(),
            reopenedTimestamp = from.appointmentEntity.reopenedTimestamp.toLong(),
            serviceConfigSnapshotApiModel = ServiceConfigSnapshotApiModel(
                summaryTemplateType = from.appointmentEntity.serviceConfigSnapshot.summaryTemplateType,
                prescriptionTemplateType = from.appointmentEntity.serviceConfigSnapshot.prescriptionTemplateType
            ),
            filePrerequisiteStatus = from.appointmentEntity.filePrerequisiteStatus,
            chatRoomId = from.appointmentEntity.chatRoomId,
            allowedConversationTypes = from.appointmentEntity.allowedConversationTypes,
            appointmentGroup = from.groupRelation.firstOrNull()?.let { appointmentGroupRelationMapper.map(it) }
        )
    }

    /**
     * reverse always throws IllegalStateException, and the Nothing return type marks it as never
     * returning, so no relation can be rebuilt from the API model here.
     */
    override fun reverse(to: AppointmentDetailsApiModel): Nothing {
        throw IllegalStateException("Mapping from AppointmentDetailsApiModel to AppointmentDetailsRelation is not implemented ")
    }
}
