/*
 * Converts the whole filter set between FilterDataApiModel and the domain FilterData by delegating
 * each of the eight sub-filters to its own injected mapper. map calls the assignee, dates,
 * service, state, close reason, conversation, schedule and appointment group mappers in that
 * order, then assembles the results. reverse makes the matching reverse calls and assembles the
 * API model. The argument positions in the two aggregate constructors decide which converted value
 * lands in which field.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.appointments.data.model.FilterDataApiModel
import com.elravia.telemed.components.appointments.domain.model.FilterData
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Every sub-mapper is supplied by the injector. Adding a new filter kind therefore means adding a
 * constructor parameter here and wiring it into both map and reverse.
 */
class FilterDataApiModelMapper @Inject constructor(private val assigneeFilterApiModelMapper: AssigneeFilterApiModelMapper,
                                                   private val datesFilterApiModelMapper: DatesFilterApiModelMapper,
                                                   private val serviceFilterApiModelMapper: ServiceFilterApiModelMapper,
                                                   private val stateFilterApiModelMapper: StateFilterApiModelMapper,
                                                   private val closeReasonFilterApiModelMapper: CloseReasonFilterApiModelMapper,
                                                   private val conversationFilterApiModelMapper: ConversationFilterApiModelMapper,
                                                   private val scheduleFilterApiModelMapper: ScheduleFilterApiModelMapper,
                                                   private val appointmentGroupFilterApiModelMapper: AppointmentGroupFilterApiModelMapper)
    : BaseMapper<FilterDataApiModel, FilterData>() {

    override fun map(from: FilterDataApiModel): FilterData {
        // Each sub-filter is converted separately, and an exception from any sub-mapper propagates
        // before FilterData is built.
        val assignee = assigneeFilterApiModelMapper.map(from.assigneeFilter)
        val dates = datesFilterApiModelMapper.map(from.datesFilter)
        val service = serviceFilterApiModelMapper.map(from.serviceFilter)
        val state = stateFilterApiModelMapper.map(from.stateFilter)
        val closeReason = closeReasonFilterApiModelMapper.map(from.closeReasonFilter)
        val conversation = conversationFilterApiModelMapper.map(from.conversationFilter)
        val schedule = scheduleFilterApiModelMapper.map(from.scheduleFilter)
        val appointmentGroup = appointmentGroupFilterApiModelMapper.map(from.appointmentGroupFilter)

        // The arguments are positional, so their order must match FilterData's constructor.
        return FilterData(
                assignee,
                dates,
                service,
                state,
                closeReason,
                conversation,
                schedule,
                appointmentGroup)
    }

    override fun reverse(to: FilterData): FilterDataApiModel {
        // Several domain property names differ from the API model's (assignee, stateFilterItem,
        // closeReasonFilterItem), so each read names the domain property explicitly.
        val assigneeFilterApiModel = assigneeFilterApiModelMapper.reverse(to.assignee)
        val datesFilterApiModel = datesFilterApiModelMapper.reverse(to.datesFilter)
        val serviceFilterApiModel = serviceFilterApiModelMapper.reverse(to.serviceFilter)
        val stateFilterApiModel = stateFilterApiModelMapper.reverse(to.stateFilterItem)
        val closeReasonFilterApiModel = closeReasonFilterApiModelMapper.reverse(to.closeReasonFilterItem)
        val conversationFilterApiModel = conversationFilterApiModelMapper.reverse(to.conversationFilter)
        val scheduleFilterApiModel = scheduleFilterApiModelMapper.reverse(to.scheduleFilter)
        val appointmentGroupFilterApiModel = appointmentGroupFilterApiModelMapper.reverse(to.appointmentGroupFilter)

        // This uses the same positional order as map, matching FilterDataApiModel's constructor.
        return FilterDataApiModel(
                assigneeFilterApiModel,
                datesFilterApiModel,
                serviceFilterApiModel,
                stateFilterApiModel,
                closeReasonFilterApiModel,
                conversationFilterApiModel,
                scheduleFilterApiModel,
                appointmentGroupFilterApiModel
        )
    }
}
