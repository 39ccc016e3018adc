/*
 * Bundles the filter set, the chosen sort options and the text query for one search.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel

data class FullAppointmentFilterApiModel(
    val filterDataApiModel: FilterDataApiModel,
    val sortingFilterApiModels: List<SortingFilterApiModel>,
    val query: String
)
