/*
 * Reads a dates filter model's from and to timestamps, treating DatesFilter.DEFAULT_DATE as the
 * marker for an unset end, and reports whether any end is set and which DateRangeType the pair
 * forms.
 */
package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel

/**
 * True when at least one end differs from the default marker.
 */
fun FilterDatesModel.isAnyDateSet(): Boolean = dateFromMilliseconds != DatesFilter.DEFAULT_DATE || dateToMilliseconds != DatesFilter.DEFAULT_DATE

/**
 * Example: a real from date with the to date left at DEFAULT_DATE gives FROM, and both left at the
 * default gives NONE.
 */
fun FilterDatesModel.getRangeType(): DateRangeType {
    return when {
        dateFromMilliseconds != DatesFilter.DEFAULT_DATE && dateToMilliseconds != DatesFilter.DEFAULT_DATE -> DateRangeType.COMPLETE
        dateFromMilliseconds != DatesFilter.DEFAULT_DATE && dateToMilliseconds == DatesFilter.DEFAULT_DATE -> DateRangeType.FROM
        dateFromMilliseconds == DatesFilter.DEFAULT_DATE && dateToMilliseconds != DatesFilter.DEFAULT_DATE -> DateRangeType.TO
        dateFromMilliseconds == DatesFilter.DEFAULT_DATE && dateToMilliseconds == DatesFilter.DEFAULT_DATE -> DateRangeType.NONE
        else -> DateRangeType.NONE
    }
}
