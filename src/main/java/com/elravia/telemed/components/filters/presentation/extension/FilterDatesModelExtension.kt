package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel

/**
 * -1L marks an unset end, so this is true when at least one end is set.
 */
fun FilterDatesModel.isAnyDateSet(): Boolean = dateFromMilliseconds != -1L || dateToMilliseconds != -1L

/**
 * Example: from set and to at -1L gives FROM. The four cases cover every combination, so the else
 * branch is not reached.
 */
fun FilterDatesModel.getRangeType(): DateRangeType {
    return when {
        dateFromMilliseconds != -1L && dateToMilliseconds != -1L -> DateRangeType.COMPLETE
        dateFromMilliseconds != -1L && dateToMilliseconds == -1L -> DateRangeType.FROM
        dateFromMilliseconds == -1L && dateToMilliseconds != -1L -> DateRangeType.TO
        dateFromMilliseconds == -1L && dateToMilliseconds == -1L -> DateRangeType.NONE
        else -> DateRangeType.NONE
    }
}
