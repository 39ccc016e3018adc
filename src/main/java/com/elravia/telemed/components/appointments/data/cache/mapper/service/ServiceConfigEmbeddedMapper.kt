/*
 * Translates the cached service configuration to its API model and back by copying all nineteen
 * settings unchanged. These cover the time slot and duration, the subject, recording, upload,
 * summary, prescription and availability switches, the list and schedule types, and the call
 * options. Neither method checks or combines values, so a required flag set while its matching
 * enabled flag is off is carried through exactly as given.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.service

import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigEmbedded
import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ServiceConfigEmbeddedMapper @Inject constructor() :
    BaseMapper<ServiceConfigEmbedded, ServiceConfigApiModel>() {
    override fun map(from: ServiceConfigEmbedded): ServiceConfigApiModel {

        // Inside with, each bare name on the right of an argument reads the cached object's
        // property, so the arguments look like self-assignments but actually copy from the source.
        with(from) {
            // Names on both sides match exactly, and the named arguments let this list follow any
            // order while still binding each value to the right parameter.
            return ServiceConfigApiModel(
                appointmentTimeSlot = appointmentTimeSlot,
                conversationDuration = conversationDuration,
                subjectsEnabled = subjectsEnabled,
                subjectsRequired = subjectsRequired,
                subjectsRequireIdentifiedUsers = subjectsRequireIdentifiedUsers,
                videoRecordingEnabled = videoRecordingEnabled,
                audioRecordingEnabled = audioRecordingEnabled,
                fileUploadsEnabled = fileUploadsEnabled,
                summaryEnabled = summaryEnabled,
                summaryRequired = summaryRequired,
                prescriptionsEnabled = prescriptionsEnabled,
                selfServiceEnabled = selfServiceEnabled,
                providerAvailabilityEnabled = providerAvailabilityEnabled,
                customerAvailabilityEnabled = customerAvailabilityEnabled,
                listType = listType,
                scheduleType = scheduleType,
                forceCloseAppointmentEnabled = forceCloseAppointmentEnabled,
                conversationTypeSelectionEnabled = conversationTypeSelectionEnabled,
                multiParticipantCallEnabled = multiParticipantCallEnabled
            )
        }
    }

    override fun reverse(to: ServiceConfigApiModel): ServiceConfigEmbedded {
        // Here the receiver is the API model, so the same bare names now read from it; this list
        // must hold the same nineteen fields as map for every value to round-trip.
        with(to) {
            return ServiceConfigEmbedded(
                appointmentTimeSlot = appointmentTimeSlot,
                conversationDuration = conversationDuration,
                subjectsEnabled = subjectsEnabled,
                subjectsRequired = subjectsRequired,
                subjectsRequireIdentifiedUsers = subjectsRequireIdentifiedUsers,
                videoRecordingEnabled = videoRecordingEnabled,
                audioRecordingEnabled = audioRecordingEnabled,
                fileUploadsEnabled = fileUploadsEnabled,
                summaryEnabled = summaryEnabled,
                summaryRequired = summaryRequired,
                prescriptionsEnabled = prescriptionsEnabled,
                selfServiceEnabled = selfServiceEnabled,
                providerAvailabilityEnabled = providerAvailabilityEnabled,
                customerAvailabilityEnabled = customerAvailabilityEnabled,
                listType = listType,
                scheduleType = scheduleType,
                forceCloseAppointmentEnabled = forceCloseAppointmentEnabled,
                conversationTypeSelectionEnabled = conversationTypeSelectionEnabled,
                multiParticipantCallEnabled = multiParticipantCallEnabled
            )
        }
    }
}
