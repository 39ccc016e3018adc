/*
 * Combines filter selections, sorting options and a query string into one value.
 */
package com.elravia.telemed.components.appointments.domain.model

import com.elravia.telemed.components.filters.domain.model.SortingOption

class FullAppointmentFilterData(
    val filterData: FilterData,
    val sortingOptions: List<SortingOption>,
    val query: String
)
