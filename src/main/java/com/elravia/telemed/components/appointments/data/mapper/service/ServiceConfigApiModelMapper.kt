/*
 * Copies the nineteen service settings between the API model and the domain model in both
 * directions, without changing any value. It takes no dependencies, and ServiceApiModelMapper
 * calls it for each service's config.
 */
package com.elravia.telemed.components.appointments.data.mapper.service

import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.components.appointments.domain.model.ServiceConfig
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceConfigApiModelMapper @Inject constructor() : BaseMapper<ServiceConfigApiModel, ServiceConfig>() {
    override fun map(from: ServiceConfigApiModel): ServiceConfig {
        // Arguments are positional. If neighbouring parameters share a type, putting a field in
        // the wrong slot still compiles but shifts every later value. Keep this order in step with
        // the constructor.
        return ServiceConfig(from.appointmentTimeSlot,
            from.conversationDuration,
            from.subjectsEnabled,
            from.subjectsRequired,
            from.subjectsRequireIdentifiedUsers,
            from.videoRecordingEnabled,
            from.audioRecordingEnabled,
            from.fileUploadsEnabled,
            from.summaryEnabled,
            from.summaryRequired,
            from.prescriptionsEnabled,
            from.selfServiceEnabled,
            from.providerAvailabilityEnabled,
            from.customerAvailabilityEnabled,
            from.listType,
            from.scheduleType,
            from.forceCloseAppointmentEnabled,
            from.conversationTypeSelectionEnabled,
            from.multiParticipantCallEnabled)
    }

    /**
     * Mirror of map in identical order. A field added to either model needs a line in both
     * methods.
     */
    override fun reverse(to: ServiceConfig): ServiceConfigApiModel {
        return ServiceConfigApiModel(to.appointmentTimeSlot,
            to.conversationDuration,
            to.subjectsEnabled,
            to.subjectsRequired,
            to.subjectsRequireIdentifiedUsers,
            to.videoRecordingEnabled,
            to.audioRecordingEnabled,
            to.fileUploadsEnabled,
            to.summaryEnabled,
            to.summaryRequired,
            to.prescriptionsEnabled,
            to.selfServiceEnabled,
            to.providerAvailabilityEnabled,
            to.customerAvailabilityEnabled,
            to.listType,
            to.scheduleType,
            to.forceCloseAppointmentEnabled,
            to.conversationTypeSelectionEnabled,
            to.multiParticipantCallEnabled)
    }
}
