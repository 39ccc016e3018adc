/*
 * Derives a copy of a filter set that keeps only the selected entries in each list, under a fixed
 * Java facade class name.
 */
@file:JvmName("FilterDataApiModelKt")

package com.elravia.telemed.components.appointments.data.model

/**
 * The receiver is left unchanged. A category with nothing selected becomes an empty list, so input
 * with no selections yields all-empty lists plus the original dates.
 */
fun FilterDataApiModel.getSelectedFilterDataApiModel(): FilterDataApiModel {
    return FilterDataApiModel(
        assigneeFilter = this.assigneeFilter.filter { it.isSelected },
        datesFilter = this.datesFilter,
        serviceFilter = this.serviceFilter.filter { it.selected },
        stateFilter = this.stateFilter.filter { it.selected },
        closeReasonFilter = this.closeReasonFilter.filter { it.selected },
        conversationFilter = this.conversationFilter.filter { it.selected },
        scheduleFilter = this.scheduleFilter.filter { it.selected },
        appointmentGroupFilter = this.appointmentGroupFilter.filter { it.isSelected },
    )
}
