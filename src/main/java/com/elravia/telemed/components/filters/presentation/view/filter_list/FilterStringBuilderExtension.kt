/*
 * Turns the user's current filter and sort selections into short summary strings, reading every
 * label from Android string resources through the passed Context. Most list builders follow one
 * pattern. They keep the selected entries and return the "All" label when none or every entry is
 * selected. Otherwise they show up to two entry labels and then a plus-more label carrying the
 * count of the rest, joined with a comma and a space. Private helpers map each model's enum or
 * integer code to a string or resource id and throw for values they do not handle. Sorting and
 * dates use their own formats, and the assignee builder returns "All" only when nothing is
 * selected.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

import android.content.Context
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum
import com.elravia.telemed.components.filters.domain.model.AppointmentState
import com.elravia.telemed.components.filters.domain.model.AssignedToTitle
import com.elravia.telemed.components.filters.domain.model.SortingTitleExt
import com.elravia.telemed.components.filters.domain.model.SortingType
import com.elravia.telemed.components.filters.presentation.extension.DateRangeType
import com.elravia.telemed.components.filters.presentation.extension.getRangeType
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Number of selected labels shown before the rest collapse into the plus-more label; builders take
 * one item more than this so that the element at this index can become that label.
 */
private const val MAX_VISIBLE_APPLIED_FILTERS = 2
private const val APPLIED_FILTERS_STRING_SEPARATOR = ", "
/**
 * Placed between the from and to dates with a space on each side, giving "from - to".
 */
private const val DATES_STRING_SEPARATOR = "-"

/**
 * Labels come from serviceItems matched by serviceId, not from the filter models, so both lists
 * are needed; a selected serviceId with no matching service yields an empty string at that
 * position, still joined with the separator.
 */
fun buildAppliedServicesString(
    context: Context,
    serviceFilters: List<ServiceFilterModel>,
    serviceItems: List<ServiceModel>
): String {
    val selectedServiceFilters = serviceFilters.filter { it.isSelected }
    // Read once up front because two separate branches return it.
    val allString = context.getString(R.string.General_All)
    return when {
        // Selecting nothing and selecting every service both mean no narrowing, so both show
        // "All".
        selectedServiceFilters.isEmpty() || selectedServiceFilters.size == serviceFilters.size ->
            allString
        // With no service list to look names up in, the summary falls back to "All" instead of
        // building entries from failed lookups.
        serviceItems.isEmpty() -> allString
        else -> {
            // Worked example: 5 selected of 8 gives take(3); indices 0 and 1 become service names
            // and index 2 becomes the plus-more label with 5 - 2 = 3. With exactly 3 selected, the
            // third name is replaced by the label with a count of 1.
            return selectedServiceFilters.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
                .mapIndexed { index, serviceFilterModel ->
                    when (index) {
                        MAX_VISIBLE_APPLIED_FILTERS ->
                            context.getString(
                                R.string.Appointments_List_Filter_PlusMore_Label,
                                selectedServiceFilters.size - MAX_VISIBLE_APPLIED_FILTERS
                            )
                        else ->
                            serviceItems
                                .firstOrNull { it.id == serviceFilterModel.serviceId }
                                ?.name.orEmpty()
                    }
                }
                .joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
        }
    }
}

/**
 * Only the first selected model is summarised, as its title followed by the sort direction in
 * parentheses; with no selected model the result is an empty string rather than "All".
 */
fun buildAppliedSortingString(context: Context, models: List<SortingFilterModel>): String {
    // firstOrNull means that if several models are marked selected, all but the first are ignored.
    val model = models.firstOrNull { it.isSelected }

    return if (model != null) {
        val sortingTitle = getSortingTitle(context, model)
        // Models whose sortingTitleExt is AZ show the A-Z or Z-A wording, and all others show the
        // generic ascending or descending wording. Any sortingType other than ASC or DESC throws
        // NotImplementedError.
        val sortingOrder = when (model.sortingType) {
            SortingType.ASC -> {
                val ascendingSortingString =
                    context.getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_SortOrder_Ascending)
                val aZStringValue = context.getString(R.string.General_A_Z)
                val ascendingValue =
                    if (model.sortingTitleExt == SortingTitleExt.AZ) {
                        "($aZStringValue)"
                    } else {
                        "($ascendingSortingString)"
                    }
                ascendingValue
            }
            SortingType.DESC -> {
                val descendingSortingString =
                    context.getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_SortOrder_Descending)
                val zAStringValue = context.getString(R.string.General_Z_A)
                val descendingValue =
                    if (model.sortingTitleExt == SortingTitleExt.AZ) {
                        "($zAStringValue)"
                    } else {
                        "($descendingSortingString)"
                    }
                descendingValue
            }
            else -> throw NotImplementedError()
        }
        "$sortingTitle $sortingOrder"
    } else {
        ""
    }
}

/**
 * Maps the integer title codes 0 through 8 to their resource strings; any other code throws
 * IllegalStateException, which propagates out of buildAppliedSortingString.
 */
private fun getSortingTitle(context: Context, model: SortingFilterModel): String {
    return when (model.title) {
        0 ->
            context.getString(R.string.Appointments_AppointmentsList_Sorting_Priority)
        1 ->
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Schedule)
        2 ->
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Provider)
        3 ->
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Customer)
        4 ->
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Subject)
        5 ->
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_LastConversationStatus)
        6 ->
            context.getString(R.string.Appointments_AppointmentsList_SortOption_Title_Service)
        7 ->
            context.getString(R.string.Appointments_AppointmentsList_Archived_SortOption_Title_CloseTime)
        8 -> context.getString(R.string.Appointments_Sort_ETL)
        else -> throw IllegalStateException("unknown sorting title")
    }
}

/**
 * Uses the same none-or-all rule as the other list builders, but it finds the plus-more position
 * by calling indexOf on the full selected list rather than by using the mapped index.
 */
fun buildAppliedConversationString(
    context: Context,
    items: List<ConversationFilterModel>
): String {
    val selectedList = items.filter { it.selected }
    return if (selectedList.isNotEmpty() && selectedList.size != items.size) {
        selectedList.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
            .filter { it.selected }
            .map {
                // An item equal to the third selected element becomes the plus-more label; for 4
                // selected, this shows two status names and then the label with 4 - 2 = 2.
                if (selectedList.indexOf(it) == MAX_VISIBLE_APPLIED_FILTERS) {
                    context.getString(
                        R.string.Appointments_List_Filter_PlusMore_Label,
                        selectedList.size - MAX_VISIBLE_APPLIED_FILTERS
                    )
                } else {
                    getConversationStatusString(context, it)
                }
            }
            .joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
    } else {
        context.getString(R.string.General_All)
    }
}

/**
 * Statuses outside the nine listed values reach the else branch and throw IllegalStateException,
 * so a selected entry that is rendered with such a status makes buildAppliedConversationString
 * throw too.
 */
private fun getConversationStatusString(
    context: Context,
    item: ConversationFilterModel
): String {
    return when (item.conversationStatus) {
        ConversationStatus.CONNECTING -> context.getString(R.string.General_ConversationStatus_Connecting)
        ConversationStatus.CREATED -> context.getString(R.string.General_ConversationStatus_Created)
        ConversationStatus.DECLINED -> context.getString(R.string.General_ConversationStatus_Declined)
        ConversationStatus.DISCONNECTED ->
            context.getString(R.string.General_ConversationStatus_Disconnected)
        ConversationStatus.ENDED -> context.getString(R.string.General_ConversationStatus_Ended)
        ConversationStatus.FAILED -> context.getString(R.string.General_ConversationStatus_Failed)
        ConversationStatus.IN_PROGRESS ->
            context.getString(R.string.General_ConversationStatus_InProgress)
        ConversationStatus.UNANSWERED ->
            context.getString(R.string.General_ConversationStatus_Unanswered)
        ConversationStatus.NO_CONVERSATION ->
            context.getString(R.string.General_ConversationStatus_NoConversation)
        else -> throw IllegalStateException("Undefined AppointmentDetailsConversationModel Status provided")
    }
}

/**
 * Unlike the other list builders, this one returns "All" only for an empty selection; selecting
 * every assignee option still lists their labels.
 */
fun buildAppliedAssignedString(
    context: Context,
    items: List<AssigneeFilterModel>
): String {
    val selectedList = items.filter { it.isSelected }
    return when {
        selectedList.isEmpty() ->
            context.getString(R.string.General_All)
        else -> {
            return selectedList.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
                .mapIndexed { index, assignedFilterModel ->
                    when (index) {
                        MAX_VISIBLE_APPLIED_FILTERS ->
                            context.getString(
                                R.string.Appointments_List_Filter_PlusMore_Label,
                                selectedList.size - MAX_VISIBLE_APPLIED_FILTERS
                            )
                        else ->
                            context.getString(getAssignedStringRes(assignedFilterModel))
                    }
                }
                .joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
        }
    }
}

/**
 * Returns a resource id for the two handled titles and 0 for any other title; the caller passes
 * the result straight to getString.
 */
private fun getAssignedStringRes(item: AssigneeFilterModel): Int {
    return when (item.title) {
        AssignedToTitle.ASSIGNED_TO_ME ->
            R.string.Appointments_AppointmentsList_Filter_AssignedToMe_ListOption_Label
        AssignedToTitle.ASSIGNED_TO_GROUP ->
            R.string.Appointments_AppointmentsList_Filter_AssignedToGroup_ListOption_Label
        else -> 0
    }
}

/**
 * Picks one of four formats from the range type computed by getRangeType: "All", both dates, or a
 * single date prefixed by its from or to title.
 */
fun buildAppliedDatesString(context: Context, item: FilterDatesModel): String {
    // Two-digit day, month and year in the device's default locale; a new formatter is built on
    // each call.
    val simpleDateFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
    val fromTitle = context.getString(R.string.Appointments_AppointmentsList_Filter_Schedule_From)
    val toTitle = context.getString(R.string.Appointments_AppointmentsList_Filter_Schedule_to)
    // Both millisecond values are formatted before the range type is checked, so they are
    // formatted even when the chosen branch does not use them.
    val fromDateValue = simpleDateFormat.format(item.dateFromMilliseconds)
    val toDateValue = simpleDateFormat.format(item.dateToMilliseconds)
    val allString = context.getString(R.string.General_All)
    // The when covers the four DateRangeType values with no else, so adding a value to that type
    // requires a new branch here.
    return when (item.getRangeType()) {
        DateRangeType.NONE -> allString
        DateRangeType.COMPLETE -> "$fromDateValue $DATES_STRING_SEPARATOR $toDateValue"
        DateRangeType.FROM -> "$fromTitle $fromDateValue"
        DateRangeType.TO -> "$toTitle $toDateValue"
    }
}

/**
 * A selected reason whose code the helper does not map throws only if it falls within the first
 * two shown positions, because the third slot becomes the plus-more label and later items are
 * never mapped.
 */
fun buildAppliedAppointmentCloseReasonString(
    context: Context,
    items: List<CloseReasonFilterModel>
): String {
    val selectedList = items.filter { it.selected }
    return when {
        selectedList.isEmpty() || selectedList.size == items.size ->
            context.getString(R.string.General_All)
        else ->
            selectedList.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
                .mapIndexed { index, closeReasonFilterModel ->
                    if (index == MAX_VISIBLE_APPLIED_FILTERS) {
                        context.getString(
                            R.string.Appointments_List_Filter_PlusMore_Label,
                            selectedList.size - MAX_VISIBLE_APPLIED_FILTERS
                        )
                    } else {
                        val closeReason = getCloseReasonStringRes(closeReasonFilterModel)
                        context.getString(closeReason)
                    }
                }.joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
    }
}

/**
 * Handles close reason codes 2, 3 and 4 only; every other code throws IllegalStateException with
 * the code in its message.
 */
private fun getCloseReasonStringRes(item: CloseReasonFilterModel): Int {
    return when (item.appointmentCloseReason) {
        2 ->
            R.string.Appointment_CloseReason_Completed
        3 ->
            R.string.Appointment_CloseReason_Canceled
        4 ->
            R.string.Appointment_CloseReason_CouldNotConnectWithParticipants
        else -> throw IllegalStateException("Incorrect AppointmentCloseReason ${item.appointmentCloseReason}")
    }
}

/**
 * Uses the same selection rule and layout as the close reason builder, with labels from
 * getStateStringRes.
 */
fun buildAppliedAppointmentStateString(
    context: Context,
    items: List<StateFilterModel>
): String {
    val selectedList = items.filter { it.selected }
    return when {
        selectedList.isEmpty() || selectedList.size == items.size ->
            context.getString(R.string.General_All)
        else ->
            selectedList.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
                .mapIndexed { index, stateFilterModel ->
                    if (index == MAX_VISIBLE_APPLIED_FILTERS) {
                        context.getString(
                            R.string.Appointments_List_Filter_PlusMore_Label,
                            selectedList.size - MAX_VISIBLE_APPLIED_FILTERS
                        )
                    } else {
                        val state = getStateStringRes(stateFilterModel)
                        context.getString(state)
                    }
                }.joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
    }
}

/**
 * Covers UPCOMING, OVERDUE and ONGOING; any other state yields 0, which the caller hands to
 * getString.
 */
private fun getStateStringRes(item: StateFilterModel): Int {
    return when (item.appointmentState) {
        AppointmentState.UPCOMING ->
            R.string.Appointments_AppointmentsList_Filter_AppointmentStatus_Values_Upcoming
        AppointmentState.OVERDUE ->
            R.string.Appointments_AppointmentsList_Filter_AppointmentStatus_Values_Overdue
        AppointmentState.ONGOING ->
            R.string.Appointments_AppointmentsList_Filter_AppointmentStatus_Values_Ongoing
        else -> 0
    }
}

/**
 * Summarises selected schedule types with the shared none-or-all rule; for 2 selected of 3, both
 * labels show and no plus-more label is added.
 */
fun buildScheduleString(context: Context, items: List<ScheduleFilterModel>): String {
    val selectedList = items.filter { it.selected }
    return when {
        selectedList.isEmpty() || selectedList.size == items.size ->
            context.getString(R.string.General_All)
        else -> selectedList.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
            .mapIndexed { index, scheduleFilterModel ->
                if (index == MAX_VISIBLE_APPLIED_FILTERS) {
                    context.getString(
                        R.string.Appointments_List_Filter_PlusMore_Label,
                        selectedList.size - MAX_VISIBLE_APPLIED_FILTERS
                    )
                } else {
                    val state = getScheduleStringRes(scheduleFilterModel)
                    context.getString(state)
                }
            }.joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
    }
}

/**
 * Only WALK_IN and SCHEDULED are mapped; any other value throws IllegalStateException.
 */
private fun getScheduleStringRes(item: ScheduleFilterModel): Int {
    return when (item.appointmentSchedule) {
        ScheduleType.WALK_IN -> R.string.Appointments_Filters_Schedule_WalkIn
        ScheduleType.SCHEDULED -> R.string.Appointments_Filters_Schedule_Scheduled
        else -> throw IllegalStateException("Incorrect AppointmentCloseReason ${item.appointmentSchedule}")
    }
}

/**
 * Group appointment selections use the same rule; if the list holds only a YES and a NO entry,
 * selecting one shows its label, while selecting both or neither shows "All".
 */
fun buildGroupAppointmentFilterString(
    context: Context,
    items: List<AppointmentGroupFilterModel>
): String {
    val selectedList = items.filter { it.isSelected }
    return when {
        selectedList.isEmpty() || selectedList.size == items.size ->
            context.getString(R.string.General_All)
        else -> selectedList.take(MAX_VISIBLE_APPLIED_FILTERS + 1)
            .mapIndexed { index, appointmentGroupFilterModel ->
                if (index == MAX_VISIBLE_APPLIED_FILTERS) {
                    context.getString(
                        R.string.Appointments_List_Filter_PlusMore_Label,
                        selectedList.size - MAX_VISIBLE_APPLIED_FILTERS
                    )
                } else {
                    val state = getGroupAppointmentStringRes(
                        appointmentGroupFilterModel.appointmentGroupFilterEnum
                    )
                    context.getString(state)
                }
            }.joinToString(APPLIED_FILTERS_STRING_SEPARATOR)
    }
}

/**
 * Maps YES and NO to their labels; any other enum value throws IllegalStateException.
 */
private fun getGroupAppointmentStringRes(item: AppointmentGroupFilterEnum): Int {
    return when (item) {
        AppointmentGroupFilterEnum.YES ->
            R.string.Appointments_AppointmentsList_Filter_FilterOption_GroupOfAppointments_Yes
        AppointmentGroupFilterEnum.NO ->
            R.string.Appointments_AppointmentsList_Filter_FilterOption_GroupOfAppointments_No
        else -> throw IllegalStateException("Incorrect AppointmentGroupFilterEnum $item")
    }
}
