/*
 * Converts an appointment filter between its API form and its domain form, in both directions. The
 * filter data and the sorting options are each handed to their own injected mapper, while the
 * free-text query is copied unchanged. So a round trip keeps the query exactly, and keeps the rest
 * only as far as those two mappers do.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.domain.model.FullAppointmentFilterData
import com.elravia.telemed.components.filters.data.mapper.FilterDataApiModelMapper
import com.elravia.telemed.components.filters.data.mapper.SortingFilterApiModelMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FullAppointmentFilterApiModelMapper @Inject constructor(
        private val filterDataApiModelMapper: FilterDataApiModelMapper,
        private val sortingFilterApiModelMapper: SortingFilterApiModelMapper
) : BaseMapper<FullAppointmentFilterApiModel, FullAppointmentFilterData>() {

    override fun map(from: FullAppointmentFilterApiModel): FullAppointmentFilterData {
        return FullAppointmentFilterData(
                filterData = filterDataApiModelMapper.map(from.filterDataApiModel),
                sortingOptions = sortingFilterApiModelMapper.map(from.sortingFilterApiModels),
                query = from.query
        )
    }

    /**
     * Mirrors map using the same two mappers, so a change to a nested filter or sorting field has
     * to be made in both directions of that nested mapper.
     */
    override fun reverse(to: FullAppointmentFilterData): FullAppointmentFilterApiModel {
        return FullAppointmentFilterApiModel(
                filterDataApiModel = filterDataApiModelMapper.reverse(to.filterData),
                sortingFilterApiModels = sortingFilterApiModelMapper.reverse(to.sortingOptions),
                query = to.query
        )
    }
}
