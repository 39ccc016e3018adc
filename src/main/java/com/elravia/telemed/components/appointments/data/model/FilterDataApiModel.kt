/*
 * Gathers every appointment filter category into one value: assignees, dates, services, states,
 * close reasons, conversations, schedules and appointment groups. Every category except dates is a
 * list whose entries carry their own selection flag.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.components.filters.data.model.DatesFilterApiModel
import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.model.StateFilterApiModel

/**
 * Dates are a single value and not a list. As a result, getSelectedFilterDataApiModel copies them
 * unchanged instead of narrowing them.
 */
data class FilterDataApiModel(
    val assigneeFilter: List<AssigneeFilterApiModel>,
    val datesFilter: DatesFilterApiModel,
    val serviceFilter: List<ServiceFilterApiModel>,
    val stateFilter: List<StateFilterApiModel>,
    val closeReasonFilter: List<CloseReasonFilterApiModel>,
    val conversationFilter: List<ConversationFilterApiModel>,
    val scheduleFilter: List<ScheduleFilterApiModel>,
    val appointmentGroupFilter: List<AppointmentGroupFilterApiModel>
)
