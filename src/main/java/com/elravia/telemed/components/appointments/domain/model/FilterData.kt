/*
 * Bundles the filter selections for an appointment list: one dates filter plus a list for each
 * other kind, covering assignees, services, states, close reasons, conversations, schedules and
 * appointment groups.
 */
package com.elravia.telemed.components.appointments.domain.model

import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.model.StateFilterItem

/**
 * A plain class rather than a data class, so two instances with the same contents compare unequal
 * and there is no copy method; the types allow any of the lists to be empty.
 */
class FilterData(
    val assignee: List<Assignee>,
    val datesFilter: DatesFilter,
    val serviceFilter: List<ServiceFilter>,
    val stateFilterItem: List<StateFilterItem>,
    val closeReasonFilterItem: List<CloseReasonFilterItem>,
    val conversationFilter: List<ConversationFilter>,
    val scheduleFilter: List<ScheduleFilter>,
    val appointmentGroupFilter: List<AppointmentGroupFilter>
)
