/*
 * Names the parts of an appointment card that can change between two versions of the same list
 * item. Each entry holds a predicate that returns true when its part differs from the old wrapper
 * to the new one. The predicates only compare and keep no state, so they can be called in any
 * order. Several entries can be true for one pair of wrappers.
 */
package com.elravia.telemed.components.appointments.presentation.view

import com.elravia.telemed.components.appointments.presentation.extension.getLastConversation
import com.elravia.telemed.components.appointments.presentation.extension.hasAttachments
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardWrapper

/**
 * The first lambda argument is the old wrapper and the second is the new one; every predicate here
 * uses only inequality, so swapping them gives the same answer.
 */
enum class AppointmentListAdapterPayloads(
    val predicate: (old: AppointmentCardWrapper, new: AppointmentCardWrapper) -> Boolean
) {

    /**
     * Compares the hash codes of the participants, not the participants themselves, so the result
     * follows whatever hashCode their type defines.
     */
    Participant(predicate = { first, second ->
        first.appointmentCardModel.participants.hashCode() != second.appointmentCardModel.participants.hashCode()
    }),

    ProviderStatusVisibility(predicate = { first, second ->
        first.appointmentCardModel.serviceConfigModel.providerAvailabilityEnabled != second.appointmentCardModel.serviceConfigModel.providerAvailabilityEnabled
    }),
    CustomerStatusVisibility(predicate = { first, second ->
        first.appointmentCardModel.serviceConfigModel.customerAvailabilityEnabled != second.appointmentCardModel.serviceConfigModel.customerAvailabilityEnabled
    }),

    Subject(predicate = { first, second ->
        first.appointmentCardModel.appointmentSubject != second.appointmentCardModel.appointmentSubject
    }),
    Service(predicate = { first, second ->
        first.appointmentCardModel.serviceName != second.appointmentCardModel.serviceName
    }),
    /**
     * True if either the schedule's hash code or its scheduleType differs; a change of type alone
     * is enough.
     */
    Schedule(predicate = { first, second ->
        first.appointmentCardModel.schedule.hashCode() != second.appointmentCardModel.schedule.hashCode()
                || first.appointmentCardModel.scheduleType != second.appointmentCardModel.scheduleType
    }),

    /**
     * Reads a field of the wrapper itself rather than of appointmentCardModel, as EstimatedTime
     * also does.
     */
    Ticks(predicate = { first, second ->
        first.perMinuteTicks != second.perMinuteTicks
    }),
    EstimatedTime(predicate = { first, second ->
        first.estimateTickData != second.estimateTickData
    }),
    Status(predicate = { first, second ->
        first.appointmentCardModel.status != second.appointmentCardModel.status
    }),
    LastConversation(predicate = { first, second ->
        first.getLastConversation() != second.getLastConversation()
    }),
    /**
     * Compares only what hasAttachments returns, not the attachments themselves.
     */
    Attachments(predicate = { first, second ->
        first.appointmentCardModel.hasAttachments() != second.appointmentCardModel.hasAttachments()
    }),
    Summary(predicate = { first, second ->
        first.appointmentCardModel.hasSummary != second.appointmentCardModel.hasSummary
    }),
    Prescriptions(predicate = { first, second ->
        first.appointmentCardModel.hasPrescriptions != second.appointmentCardModel.hasPrescriptions
    }),

    Permissions(predicate = { first, second ->
        first.appointmentCardModel.canClose != second.appointmentCardModel.canClose || first.appointmentCardModel.canCancel != second.appointmentCardModel.canCancel
    }),
    MissingFiles(predicate = { first, second ->
        first.appointmentCardModel.filePrerequisiteStatus != second.appointmentCardModel.filePrerequisiteStatus
    }),

    /**
     * Also checks status, so a new status makes both Status and GroupInfo true for the same pair.
     */
    GroupInfo(predicate = { first, second ->
        first.appointmentCardModel.group != second.appointmentCardModel.group
                || first.appointmentCardModel.status != second.appointmentCardModel.status
    })
}
