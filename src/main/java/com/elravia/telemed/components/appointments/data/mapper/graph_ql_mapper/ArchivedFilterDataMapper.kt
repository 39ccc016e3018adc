/*
 * Turns the filter selections in a FilterDataApiModel into the GraphQL ArchivedAppointmentFilters
 * input, as an RxJava Function that can be passed to map. apply first builds an optional date
 * range, then sends each filter list through a private lookup that turns an integer code into a
 * generated enum value. Services and close reasons are kept only when flagged active or selected.
 * Conversation, assignee and schedule entries are all passed on. An unrecognised code makes its
 * lookup throw IllegalStateException, so the whole mapping fails rather than sending a partial
 * filter.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.type.AppointmentStatus
import com.elravia.telemed.apollo.type.ArchivedAppointmentFilters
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

class ArchivedFilterDataMapper : Function<FilterDataApiModel, ArchivedAppointmentFilters> {

    override fun apply(filterDataApiModel: FilterDataApiModel): ArchivedAppointmentFilters {
        val from = filterDataApiModel.datesFilter.dateFromMilliseconds
        val to = filterDataApiModel.datesFilter.dateToMilliseconds

        // -1 marks an unset bound; no date filter when both bounds are unset
        val dateFilter = if (to == -1L && from == -1L){
            null
        }
        else{
            // A range with one bound set is open-ended: from=1000, to=-1 gives from 1000.0 and to
            // null. The millisecond longs are converted to doubles for the GraphQL input, and the
            // date field code chooses which date the range applies to.
            DateFilter.builder()
                .from(if (from == -1L) null else from.toDouble())
                .to(if (to == -1L) null else to.toDouble())
                .type(getDateFilterField(filterDataApiModel.datesFilter.dateFilterField))
                .build()
        }


        // Empty lists pass through as empty lists. isGroupAppointment is the only field here that
        // may be null, apart from the date.
        return ArchivedAppointmentFilters.builder()
            .serviceIds(
                filterDataApiModel.serviceFilter
                    .filter { serviceFilterApiModel -> serviceFilterApiModel.isActive }
                    .map { serviceFilterApiModel -> serviceFilterApiModel.serviceId })
            .lastConversationStatuses(
                filterDataApiModel.conversationFilter.map { conversationFilterApiModel ->
                    getConversationStatusFilter(conversationFilterApiModel.conversationStatus)
                })
            .date(dateFilter)
            .assignment(
                filterDataApiModel.assigneeFilter.map { assigneeFilterApiModel ->
                    getAssignmentType(assigneeFilterApiModel.title)
                })
            .appointmentStatus(
                filterDataApiModel.closeReasonFilter
                    .filter { closeReasonFilterApiModel -> closeReasonFilterApiModel.selected }
                    .map { closeReasonFilterApiModel ->
                        getAppointmentStatusFilter(closeReasonFilterApiModel.appointmentCloseReason)
                    })
            .appointmentServiceQueueType(
                filterDataApiModel.scheduleFilter.map { scheduleFilterApiModel ->
                    getQueueType(scheduleFilterApiModel.appointmentSchedule)
                }
            )
            .isGroupAppointment(getAppointmentGroupFilter(filterDataApiModel.appointmentGroupFilter))
            .build()
    }

    /**
     * Code 0 means no date field was chosen, so the filter carries a null type. Code 1 selects the
     * scheduled date, 2 the closed date, and any other code throws.
     */
    private fun getDateFilterField(field: Int): DateFilterField? = when (field) {
        0 -> null
        1 -> DateFilterField.SCHEDULED
        2 -> DateFilterField.CLOSED
        else -> throw IllegalStateException("Unknown DateFilterField type")
    }

    /**
     * The integer is matched against the ConversationStatus constants, one for one by name, so a
     * new status needs a branch here and a matching ConversationStatusFilter value.
     */
    private fun getConversationStatusFilter(conversationStatus: Int): ConversationStatusFilter {
        return when (conversationStatus) {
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
    }

    /**
     * Close-reason codes are positional, 0 to 6 in the order listed. For example, 3 maps to
     * CANCELED and 7 throws.
     */
    private fun getAppointmentStatusFilter(appointmentStatus: Int) =
        when (appointmentStatus) {
            0 -> AppointmentStatus.OPENED
            1 -> AppointmentStatus.ONGOING
            2 -> AppointmentStatus.COMPLETED
            3 -> AppointmentStatus.CANCELED
            4 -> AppointmentStatus.COULD_NOT_CONNECT
            5 -> AppointmentStatus.DELETED
            6 -> AppointmentStatus.DRAFT
            else -> throw IllegalStateException("Unknown AppointmentStatus")
        }

    /**
     * The assignee entry's title field holds the code: 0 means assigned to the current user, 1
     * means assigned to a group.
     */
    private fun getAssignmentType(assignedType: Int) =
        when (assignedType) {
            0 -> AssignmentType.ME
            1 -> AssignmentType.GROUP
            else -> throw IllegalStateException("Unknown assigned type")
        }

    /**
     * Codes are compared with the ScheduleType constants. Only walk-in and scheduled are accepted,
     * and the exception message includes the rejected value.
     */
    private fun getQueueType(scheduleType: Int) =
        when (scheduleType) {
            ScheduleType.WALK_IN -> QueueType.WALK_IN
            ScheduleType.SCHEDULED -> QueueType.SCHEDULED
            else -> throw IllegalStateException("Unknown appointment schedule type: $scheduleType")
        }

    /**
     * Reduces the YES/NO checkboxes to a three-state flag. If both or neither are selected, the
     * result is null and nothing is restricted. Only YES gives true, and only NO gives false. A
     * missing YES or NO entry counts as unselected.
     */
    private fun getAppointmentGroupFilter(appointmentGroupFilters: List<AppointmentGroupFilterApiModel>): Boolean? {
        val selectedYes: Boolean = appointmentGroupFilters
            .firstOrNull { appointmentGroupFilterApiModel -> appointmentGroupFilterApiModel.appointmentGroupFilterEnum == AppointmentGroupFilterEnum.YES }
            ?.isSelected ?: false

        val selectedNo: Boolean = appointmentGroupFilters
            .firstOrNull { appointmentGroupFilterApiModel -> appointmentGroupFilterApiModel.appointmentGroupFilterEnum == AppointmentGroupFilterEnum.NO }
            ?.isSelected ?: false

        return if (selectedYes && selectedNo || !selectedYes && !selectedNo) {
            null
        } else if (selectedYes) {
            true
        } else if (selectedNo) {
            false
        } else {
            throw IllegalStateException("Unknown List<AppointmentGroupFilterApiModel> data")
        }
    }
}
