/*
 * Turns the network model of one appointment's details into the domain AppointmentDetails. Scalar
 * fields such as ids, status, flags, timestamps and the chat room id are copied through unchanged.
 * Each nested structure goes to its own injected mapper: schedule, participants, subject, service,
 * permissions, conversations, service config snapshot and group. The mapper holds no state beyond
 * those collaborators, so one instance can be reused for any number of calls. Only the
 * API-to-domain direction works; the reverse direction throws.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsConversationApiModelMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsParticipantApiModelMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsPermissionApiModelMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsScheduleApiModelMapper
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointments.data.mapper.AppointmentDetailsServiceApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.AppointmentGroupApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.AppointmentSubjectApiModelMapper
import com.elravia.telemed.components.appointments.data.mapper.ServiceConfigSnapshotApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.AppointmentGroup
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * All eight collaborators arrive through injection. The service, subject, service config snapshot
 * and group mappers come from the appointments component's mapper package, not from this one.
 */
class AppointmentDetailsApiModelMapper @Inject constructor(private val appointmentSubjectApiModelMapper: AppointmentSubjectApiModelMapper,
                                                           private val appointmentDetailsParticipantApiModelMapper: AppointmentDetailsParticipantApiModelMapper,
                                                           private val appointmentDetailsScheduleApiModelMapper: AppointmentDetailsScheduleApiModelMapper,
                                                           private val appointmentDetailsServiceApiModelMapper: AppointmentDetailsServiceApiModelMapper,
                                                           private val appointmentDetailsConversationApiModelMapper: AppointmentDetailsConversationApiModelMapper,
                                                           private val appointmentDetailsPermissionApiModelMapper: AppointmentDetailsPermissionApiModelMapper,
                                                           private val serviceConfigSnapshotApiModelMapper: ServiceConfigSnapshotApiModelMapper,
                                                           private val appointmentGroupApiModelMapper: AppointmentGroupApiModelMapper) : BaseMapper<AppointmentDetailsApiModel, AppointmentDetails>() {

    /**
     * Builds the result in one pass: read each field, run nested parts through their mappers, then
     * assemble with named arguments. An exception from any sub-mapper propagates, and no partial
     * result is returned.
     */
    override fun map(from: AppointmentDetailsApiModel): AppointmentDetails {
        val appointmentId = from.appointmentId
        val externalAppointmentId = from.externalAppointmentId
        val status = from.status
        val allowedConversationTypes = from.allowedConversationTypes
        // Unlike the group further down, these nested parts are mapped unconditionally, with no
        // null guard in this method.
        val schedule = appointmentDetailsScheduleApiModelMapper.map(from.schedule)
        val participants = appointmentDetailsParticipantApiModelMapper.map(from.participants)
        val subject = appointmentSubjectApiModelMapper.map(from.subject)
        val service = appointmentDetailsServiceApiModelMapper.map(from.service)
        val permissions = appointmentDetailsPermissionApiModelMapper.map(from.permissions)
        val conversations = appointmentDetailsConversationApiModelMapper.map(from.conversations)
        val hasPrescriptions = from.hasPrescriptions
        val fileMetaDataIds = from.fileMetaDataIds
        val hasSummary = from.hasSummary
        val completedTimestamp = from.completedTimestamp
        val reopenedTimestamp = from.reopenedTimestamp
        val serviceConfigSnapshot = serviceConfigSnapshotApiModelMapper.map(from.serviceConfigSnapshotApiModel)
        val filePrerequisiteStatus = from.filePrerequisiteStatus
        val chatRoomId = from.chatRoomId
        val appointmentGroupApiModel = from.appointmentGroup
        // The group is optional. When the API sends none, the group mapper is never called and the
        // domain group is null; otherwise the mapped AppointmentGroup is used.
        val appointmentGroup: AppointmentGroup? = appointmentGroupApiModel?.let { appointmentGroupApiModelMapper.map(from = it) }
        // Named arguments make this call independent of the constructor's parameter order.
        // hasSummary and hasPrescriptions appear here in the opposite order to the reads above,
        // yet each still lands in its own parameter.
        return AppointmentDetails(
                appointmentId = appointmentId,
                externalAppointmentId = externalAppointmentId,
                status = status,
                allowedConversationTypes = allowedConversationTypes,
                schedule = schedule,
                participants = participants,
                subject = subject,
                service = service,
                permissions = permissions,
                conversations = conversations,
                hasSummary = hasSummary,
                hasPrescriptions = hasPrescriptions,
                fileMetaDataIds = fileMetaDataIds,
                completedTimestamp = completedTimestamp,
                reopenedTimestamp = reopenedTimestamp,
                serviceConfigSnapshot = serviceConfigSnapshot,
                filePrerequisiteStatus = filePrerequisiteStatus,
                chatRoomId = chatRoomId,
                group = appointmentGroup
        )
    }

    /**
     * Always throws IllegalStateException, so any code path that converts domain details back to
     * the API model through this mapper fails at runtime.
     */
    override fun reverse(to: AppointmentDetails): AppointmentDetailsApiModel {
        throw IllegalStateException("Mapping from AppointmentDetails to AppointmentDetailsApiModel is not implemented ")
    }

}
