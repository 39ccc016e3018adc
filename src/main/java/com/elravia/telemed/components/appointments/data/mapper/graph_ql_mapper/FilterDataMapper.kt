/*
 * Turns the filter selections held in a FilterDataApiModel into the Apollo AppointmentFilters
 * input object, so it can serve as an RxJava mapping function before an appointments query. apply
 * reads each filter list, converts its integer codes through the private when-based helpers, and
 * hands the results to the generated builder. A date range is built only when at least one bound
 * is set, and the two group-appointment options collapse into a nullable flag. Any code a helper
 * does not recognise throws IllegalStateException, so one bad entry fails the whole conversion.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.type.AppointmentFilters
import com.elravia.telemed.apollo.type.AppointmentState
import com.elravia.telemed.apollo.type.AssignmentType
import com.elravia.telemed.apollo.type.ConversationStatusFilter
import com.elravia.telemed.apollo.type.DateFilter
import com.elravia.telemed.apollo.type.DateFilterField
import com.elravia.telemed.apollo.type.QueueType
import com.elravia.telemed.components.appointments.data.model.FilterDataApiModel
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum

import io.reactivex.functions.Function

class FilterDataMapper : Function<FilterDataApiModel, AppointmentFilters> {
    override fun apply(filterDataApiModel: FilterDataApiModel): AppointmentFilters {
        // -1L marks a bound as unset; any other value is a millisecond count that is passed on as
        // a Double.
        val dateFromMilliseconds = filterDataApiModel.datesFilter.dateFromMilliseconds
        val dateToMilliseconds = filterDataApiModel.datesFilter.dateToMilliseconds

        // With both bounds unset the date filter is left null. With only one set, the other
        // becomes null: for example, from = 1000 and to = -1 gives from 1000.0 and an open upper
        // end.
        val dateFilter = if (dateToMilliseconds == -1L && dateFromMilliseconds == -1L) {
            null
        } else {
            DateFilter.builder()
                .from(if (dateFromMilliseconds == -1L) null else dateFromMilliseconds.toDouble())
                .to(if (dateToMilliseconds == -1L) null else dateToMilliseconds.toDouble())
                .type(getDateFilterField(filterDataApiModel.datesFilter.dateFilterField))
                .build()
        }

        return AppointmentFilters.builder()
            .serviceIds(filterDataApiModel.serviceFilter
                .filter { it.isActive }
                .map { it.serviceId })
            .lastConversationStatuses(filterDataApiModel.conversationFilter
                .map { getConversationStatusFilter(it.conversationStatus) })
            .appointmentState(filterDataApiModel.stateFilter
                .map { getAppointmentState(it.appointmentState) })
            .date(dateFilter)
            .assignment(filterDataApiModel.assigneeFilter.map { getAssignmentType(it.title) })
            .appointmentServiceQueueType(filterDataApiModel.scheduleFilter.map { getQueueType(it.appointmentSchedule) })
            .isGroupAppointment(getAppointmentGroupFilter(filterDataApiModel.appointmentGroupFilter))
            .build()
    }

    private fun getAppointmentState(appointmentState: Int)= when (appointmentState) {
        0 -> AppointmentState.UPCOMING
        1 -> AppointmentState.OVERDUE
        2 -> AppointmentState.ONGOING
        else -> throw IllegalStateException("Unknown appointment status")
    }

    private fun getAssignmentType(assignedType: Int) = when(assignedType) {
        0 -> AssignmentType.ME
        1 -> AssignmentType.GROUP
        else -> throw IllegalStateException("Unknown assigned type")
    }

    private fun getDateFilterField(field: Int) = when(field) {
        0 -> null
        1 -> DateFilterField.SCHEDULED
        2 -> DateFilterField.CLOSED
        else -> throw IllegalStateException("Unknown DateFilterField type")
    }

    /**
     * The ConversationStatus constants are compared against the integer code, so each must be an
     * Int. An unmatched value throws.
     */
    private fun getConversationStatusFilter(conversationStatus: Int) = when(conversationStatus) {
        ConversationStatus.CONNECTING -> ConversationStatusFilter.CONNECTING
        ConversationStatus.CREATED -> ConversationStatusFilter.CREATED
        ConversationStatus.DECLINED -> ConversationStatusFilter.DECLINED
        ConversationStatus.DISCONNECTED -> ConversationStatusFilter.DISCONNECTED
        ConversationStatus.ENDED -> ConversationStatusFilter.ENDED
        ConversationStatus.FAILED -> ConversationStatusFilter.FAILED
        ConversationStatus.IN_PROGRESS -> ConversationStatusFilter.IN_PROGRESS
        ConversationStatus.UNANSWERED -> ConversationStatusFilter.UNANSWERED
        ConversationStatus.NO_CONVERSATION -> ConversationStatusFilter.NO_CONVERSATION
        else -> throw IllegalStateException("Unknown conversation status")
    }

    private fun getQueueType(scheduleType: Int) = when (scheduleType) {
        ScheduleType.WALK_IN -> QueueType.WALK_IN
        ScheduleType.SCHEDULED -> QueueType.SCHEDULED
        else -> throw IllegalStateException("Unknown appointment schedule type: $scheduleType")
    }

    /**
     * Reads the first YES entry and the first NO entry, treating a missing entry as unselected. It
     * returns true when only YES is selected, false when only NO is, and null when both or neither
     * are; for example, YES selected with no NO entry gives true.
     */
    private fun getAppointmentGroupFilter(appointmentGroupFilters: List<AppointmentGroupFilterApiModel>): Boolean? {
        val yesAppointmentGroupFilterIsSelected = appointmentGroupFilters
            .firstOrNull { it.appointmentGroupFilterEnum == AppointmentGroupFilterEnum.YES }
            ?.isSelected ?: false
        val noAppointmentGroupFilterIsSelected = appointmentGroupFilters
            .firstOrNull { it.appointmentGroupFilterEnum == AppointmentGroupFilterEnum.NO }
            ?.isSelected ?: false
        return if ((yesAppointmentGroupFilterIsSelected && noAppointmentGroupFilterIsSelected)
            || (!yesAppointmentGroupFilterIsSelected && !noAppointmentGroupFilterIsSelected)) {
            null
        } else if (yesAppointmentGroupFilterIsSelected) {
            true
        } else if (noAppointmentGroupFilterIsSelected) {
            false
        } else {
            throw IllegalStateException("Unknown List<AppointmentGroupFilterApiModel> data")
        }
    }
}
