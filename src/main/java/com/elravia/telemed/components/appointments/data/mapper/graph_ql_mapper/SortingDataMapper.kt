/*
 * Builds the single Apollo AppointmentSortItem for a sort choice, reading the field code from the
 * model's title and the direction code from sortingType. An unknown code in either throws
 * IllegalStateException. For example, title 1 with sortingType 1 gives START_TIME ascending.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.type.AppointmentSortItem
import com.elravia.telemed.apollo.type.AppointmentSortableField
import com.elravia.telemed.apollo.type.SortDirection
import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel

import io.reactivex.functions.Function

class SortingDataMapper : Function<SortingFilterApiModel, AppointmentSortItem> {
    override fun apply(sortinFilter: SortingFilterApiModel): AppointmentSortItem {
        return AppointmentSortItem.builder()
            .field(getSortingField(sortinFilter.title))
            .direction(getSortingDirection(sortinFilter.sortingType))
            .build()
    }

    /**
     * Only 0 and 1 are valid direction codes.
     */
    private fun getSortingDirection(type: Int) = when (type) {
        0 -> SortDirection.DESC
        1 -> SortDirection.ASC
        else -> throw IllegalStateException("unknown sorting direction")
    }

    /**
     * Field codes run from 0 to 10. Code 8 has no schema field and throws just like an
     * out-of-range code, so a caller that offers it fails the sort mapping.
     */
    private fun getSortingField(type: Int) = when (type) {
        0 -> AppointmentSortableField.APPOINTMENT_PRIORITY_OPTION
        1 -> AppointmentSortableField.START_TIME
        2 -> AppointmentSortableField.PROVIDER_NAME
        3 -> AppointmentSortableField.CUSTOMER_NAME
        4 -> AppointmentSortableField.SUBJECT_NAME
        5 -> AppointmentSortableField.LAST_CONVERSATION_STATUS
        6 -> AppointmentSortableField.SERVICE_NAME
        7 -> AppointmentSortableField.CLOSED_TIME
        8 -> throw IllegalStateException("sorting option not exist in schema")
        9 -> AppointmentSortableField.APPOINTMENT_CREATOR_SHORT_NAME
        10 -> AppointmentSortableField.IS_GROUP_APPOINTMENT
        else -> throw IllegalStateException("unknown sorting field")
    }
}
