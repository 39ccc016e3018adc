/*
 * Converts date filters between the domain DatesFilter and the presentation FilterDatesModel by
 * copying both millisecond timestamps and listType, and renaming the search field between
 * dateSearchOption and dateFilterField.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FilterDateModelMapper @Inject constructor() : BaseMapper<DatesFilter, FilterDatesModel>() {
    /**
     * The timestamps pass through untouched, so DEFAULT_DATE still marks an unset end for
     * isAnyDateSet and getRangeType.
     */
    override fun map(from: DatesFilter): FilterDatesModel {
        return FilterDatesModel(
            dateFromMilliseconds = from.dateFromMilliseconds,
            dateToMilliseconds = from.dateToMilliseconds,
            dateFilterField = from.dateSearchOption,
            listType = from.listType
        )
    }

    /**
     * Maps dateFilterField back to dateSearchOption; the other three fields copy across unchanged.
     */
    override fun reverse(to: FilterDatesModel): DatesFilter {
        return DatesFilter(
            dateFromMilliseconds = to.dateFromMilliseconds,
            dateToMilliseconds = to.dateToMilliseconds,
            dateSearchOption = to.dateFilterField,
            listType = to.listType
        )
    }
}
