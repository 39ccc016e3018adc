package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper
import com.elravia.telemed.components.appointments.presentation.mapper.ServiceConfigSnapshotMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Every sub-mapper arrives through injection. The subject, service config snapshot and group
 * mappers come from the appointments component, and the rest are unqualified references resolved
 * from this package.
 */
class AppointmentDetailsMapper @Inject constructor(
    private val appointmentDetailsScheduleMapper: AppointmentDetailsScheduleMapper,
    private val appointmentDetailsParticipantMapper: AppointmentDetailsParticipantMapper,
    private val appointmentSubjectMapper: AppointmentSubjectMapper,
    private val appointmentDetailsServiceMapper: AppointmentDetailsServiceMapper,
    private val appointmentDetailsPermissionMapper: AppointmentDetailsPermissionMapper,
    private val appointmentDetailsConversationMapper: AppointmentDetailsConversationMapper,
    private val serviceConfigSnapshotMapper: ServiceConfigSnapshotMapper,
    private val appointmentGroupMapper: AppointmentGroupMapper
) : BaseMapper<AppointmentDetails, AppointmentDetailsModel>() {

    /**
     * Group is the only nested value treated as optional. It is mapped only when present, and a
     * null group stays null rather than being passed to the group mapper. Every other nested value
     * is handed to its sub-mapper as it is.
     */
    override fun map(from: AppointmentDetails) = AppointmentDetailsModel(
        appointmentId = from.appointmentId,
        externalAppointmentId = from.externalAppointmentId,
        status = from.status,
        allowedConversationTypes = from.allowedConversationTypes,
        schedule = appointmentDetailsScheduleMapper.map(from.schedule),
        participants = appointmentDetailsParticipantMapper.map(from.participants),
        subject = appointmentSubjectMapper.map(from.subject),
        service = appointmentDetailsServiceMapper.map(from.service),
        permissions = appointmentDetailsPermissionMapper.map(from.permissions),
        conversations = appointmentDetailsConversationMapper.map(from.conversations),
        hasPrescriptions = from.hasPrescriptions,
        fileMetaDataIds = from.fileMetaDataIds,
        hasSummary = from.hasSummary,
        completedTimestamp = from.completedTimestamp,
        reopenedTimestamp = from.reopenedTimestamp,
        serviceConfigSnapshot = serviceConfigSnapshotMapper.map(from.serviceConfigSnapshot),
        filePrerequisiteStatus = from.filePrerequisiteStatus,
        chatRoomId = from.chatRoomId,
        group = from.group?.let { appointmentGroupMapper.map(it) }
    )

    /**
     * Throws IllegalStateException on every call, so a details model can never be turned back into
     * the domain type.
     */
    override fun reverse(to: AppointmentDetailsModel): AppointmentDetails {
        throw IllegalStateException("Mapping from AppointmentDetailsModel to AppointmentDetails is not implemented ")
    }
}
