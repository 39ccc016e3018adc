package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel

/**
 * Property form of getRangeType(). It lives in its own file: in the same file its getter would
 * clash with that function.
 */
val FilterDatesModel.rangeType: DateRangeType
    get() = getRangeType()
