/*
 * Status predicates over appointment domain and presentation models. Each of the five archived
 * checks treats COMPLETED, COULD_NOT_CONNECT and CANCELED as archived. The card model also gets
 * conversation, overdue and missing-file checks, plus its position within its appointment group,
 * counted only among partials in the same archived state as the card.
 */
package com.elravia.telemed.components.utils.extentions

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentPartialGroup
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentPartialGroupModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus

fun AppointmentDetailsModel.isAppointmentArchived(): Boolean {
    return status == AppointmentStatus.COMPLETED
            || status == AppointmentStatus.COULD_NOT_CONNECT
            || status == AppointmentStatus.CANCELED
}

/**
 * DISCONNECTED counts as successful here, so a conversation that dropped still marks the
 * appointment as having connected.
 */
fun AppointmentDetailsModel.hasSuccessfulConversation(): Boolean {
    return conversations.any {
        it.status == ConversationStatus.IN_PROGRESS
                || it.status == ConversationStatus.ENDED
                || it.status == ConversationStatus.DISCONNECTED
    }
}

/**
 * Ignores conversations that started at or before a nonzero reopenedTimestamp, then requires one
 * that is IN_PROGRESS or ENDED; DISCONNECTED does not count. With reopenedTimestamp 500, an ENDED
 * conversation starting at 400 is ignored and one starting at 600 counts; a reopenedTimestamp of 0
 * filters nothing.
 */
fun AppointmentDetailsModel.canUnfetchAppointment(): Boolean {
    return this.conversations.filter {
        !(this.reopenedTimestamp != 0L && this.reopenedTimestamp >= it.start)
    }.any {
        it.status == ConversationStatus.IN_PROGRESS
                || it.status == ConversationStatus.ENDED
    }
}

fun AppointmentDetails.isAppointmentArchived(): Boolean {
    return status == AppointmentStatus.COMPLETED
            || status == AppointmentStatus.COULD_NOT_CONNECT
            || status == AppointmentStatus.CANCELED
}

fun AppointmentPartialGroup.isAppointmentArchived(): Boolean {
    return status == AppointmentStatus.COMPLETED
            || status == AppointmentStatus.COULD_NOT_CONNECT
            || status == AppointmentStatus.CANCELED
}

fun AppointmentCardModel.isAppointmentArchived(): Boolean {
    return status == AppointmentStatus.COMPLETED
            || status == AppointmentStatus.COULD_NOT_CONNECT
            || status == AppointmentStatus.CANCELED
}

fun AppointmentPartialGroupModel.isAppointmentArchived(): Boolean {
    return status == AppointmentStatus.COMPLETED
            || status == AppointmentStatus.COULD_NOT_CONNECT
            || status == AppointmentStatus.CANCELED
}

/**
 * Returns a 1-based position and a total. Partials sorted by groupPosition 1, 2, 3, with 2
 * archived and the card being the active 3, give the list [1, 3] and so (2, 2). With no group the
 * result is (0, 0), and an id missing from the list gives position 0.
 */
fun AppointmentCardModel.getGroupPositionTuple(): Pair<Int, Int> {
    val handledGroup = group?.appointmentGroupPartials
        ?.filter { (this.isAppointmentArchived() && it.isAppointmentArchived()) || (!this.isAppointmentArchived() && !it.isAppointmentArchived()) }
        ?.sortedBy { it.groupPosition }
        ?: emptyList()
    val groupPosition = handledGroup.indexOfFirst { it.appointmentId == id } + 1
    return Pair(groupPosition, handledGroup.size)
}

/**
 * Compares epoch milliseconds, so an appointment becomes overdue the moment its start time passes,
 * whatever its status.
 */
fun AppointmentCardModel.isOverdue(): Boolean = this.schedule.startTime < System.currentTimeMillis()

/**
 * Ongoing means the same as hasSuccessfulConversation, so disconnected or ended conversations also
 * make a card ongoing.
 */
fun AppointmentCardModel.isOngoing(): Boolean = this.hasSuccessfulConversation()

fun AppointmentCardModel.hasSuccessfulConversation(): Boolean {
    return conversations.any {
        it.status == ConversationStatus.IN_PROGRESS
                || it.status == ConversationStatus.ENDED
                || it.status == ConversationStatus.DISCONNECTED
    }
}

/**
 * A missing-files warning is shown only while the appointment is not archived.
 */
fun AppointmentCardModel.isVisibleMissingFiles(): Boolean {
    val isMissingFiles = this.filePrerequisiteStatus == FilePrerequisiteStatusEnum.INCOMPLETE
    return isMissingFiles && !this.isAppointmentArchived()
}

fun Appointment.isAppointmentArchived(): Boolean {
    return status == AppointmentStatus.COMPLETED
            || status == AppointmentStatus.COULD_NOT_CONNECT
            || status == AppointmentStatus.CANCELED
}
