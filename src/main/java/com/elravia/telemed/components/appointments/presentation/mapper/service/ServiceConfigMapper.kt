/*
 * Moves a service's configuration between the domain ServiceConfig and the presentation
 * ServiceConfigModel. It copies nineteen values by name in both directions, with no defaulting,
 * conversion or consistency checks. ServiceMapper calls map with a Service's serviceConfig and
 * reverse with a ServiceModel's serviceConfigModel, so this class decides how every setting
 * crosses that boundary.
 */
package com.elravia.telemed.components.appointments.presentation.mapper.service

import com.elravia.telemed.components.appointments.domain.model.ServiceConfig
import com.elravia.telemed.components.appointments.presentation.model.ServiceConfigModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * The class holds no fields, so repeated calls on one instance do not affect each other.
 */
class ServiceConfigMapper @Inject constructor() : BaseMapper<ServiceConfig, ServiceConfigModel>() {
    /**
     * Named arguments bind by name, so reordering constructor parameters does not move values, and
     * renaming one makes this fail to compile. A newly added parameter with a default value is not
     * reported, though, so a new setting must be added here by hand. The enabled and required
     * pairs for subjects and summary are copied independently; a required flag is never reconciled
     * with its enabled flag.
     */
    override fun map(from: ServiceConfig) = ServiceConfigModel(
            appointmentTimeSlot = from.appointmentTimeSlot,
            conversationDuration = from.conversationDuration,
            subjectsEnabled = from.subjectsEnabled,
            subjectsRequired = from.subjectsRequired,
            subjectsRequireIdentifiedUsers = from.subjectsRequireIdentifiedUsers,
            videoRecordingEnabled = from.videoRecordingEnabled,
            audioRecordingEnabled = from.audioRecordingEnabled,
            fileUploadsEnabled = from.fileUploadsEnabled,
            summaryEnabled = from.summaryEnabled,
            summaryRequired = from.summaryRequired,
            prescriptionsEnabled = from.prescriptionsEnabled,
            selfServiceEnabled = from.selfServiceEnabled,
            providerAvailabilityEnabled = from.providerAvailabilityEnabled,
            customerAvailabilityEnabled = from.customerAvailabilityEnabled,
            listType = from.listType,
            scheduleType = from.scheduleType,
            forceCloseAppointmentEnabled = from.forceCloseAppointmentEnabled,
            conversationTypeSelectionEnabled = from.conversationTypeSelectionEnabled,
            multiParticipantCallEnabled = from.multiParticipantCallEnabled
    )

    /**
     * This is the inverse of map, one value per field. For example, an appointmentTimeSlot of 15
     * in the model is written as 15 to the domain ServiceConfig, and listType and scheduleType
     * pass through unchanged. Any field added to map needs the matching line here, or the round
     * trip loses it.
     */
    override fun reverse(to: ServiceConfigModel) = ServiceConfig(
            appointmentTimeSlot = to.appointmentTimeSlot,
            conversationDuration = to.conversationDuration,
            subjectsEnabled = to.subjectsEnabled,
            subjectsRequired = to.subjectsRequired,
            subjectsRequireIdentifiedUsers = to.subjectsRequireIdentifiedUsers,
            videoRecordingEnabled = to.videoRecordingEnabled,
            audioRecordingEnabled = to.audioRecordingEnabled,
            fileUploadsEnabled = to.fileUploadsEnabled,
            summaryEnabled = to.summaryEnabled,
            summaryRequired = to.summaryRequired,
            prescriptionsEnabled = to.prescriptionsEnabled,
            selfServiceEnabled = to.selfServiceEnabled,
            providerAvailabilityEnabled = to.providerAvailabilityEnabled,
            customerAvailabilityEnabled = to.customerAvailabilityEnabled,
            listType = to.listType,
            scheduleType = to.scheduleType,
            forceCloseAppointmentEnabled = to.forceCloseAppointmentEnabled,
            conversationTypeSelectionEnabled = to.conversationTypeSelectionEnabled,
            multiParticipantCallEnabled = to.multiParticipantCallEnabled
    )
}
