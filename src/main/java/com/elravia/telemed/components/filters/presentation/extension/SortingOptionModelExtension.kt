/*
 * Produces new SortingFilterModel values for choosing and clearing a sort option, carrying title,
 * sortingTitleExt and listType over unchanged.
 */
package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.domain.model.SortingTitleExt
import com.elravia.telemed.components.filters.domain.model.SortingType
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel

/**
 * Marks the option selected and flips its direction: DESC becomes ASC, and any other value becomes
 * DESC.
 */
fun SortingFilterModel.checkSortType() = SortingFilterModel(
    title,
    if (sortingType != SortingType.DESC) SortingType.DESC else SortingType.ASC,
    sortingTitleExt,
    true,
    listType
)

/**
 * Deselects a selected option and resets its direction to ASC for ACDC options, or to DESC
 * otherwise; an unselected option is returned as it is.
 */
fun SortingFilterModel.clearSortType() = when {
    isSelected && sortingTitleExt == SortingTitleExt.ACDC -> SortingFilterModel(
        title,
        SortingType.ASC,
        sortingTitleExt,
        false,
        listType
    )
    isSelected -> SortingFilterModel(
        title,
        SortingType.DESC,
        sortingTitleExt,
        false,
        listType
    )
    else -> this
}
