/*
 * Converts sort options between the domain SortingOption and the presentation SortingFilterModel
 * by copying title, sortingType, sortingTitleExt, isSelected and listType one to one.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortingOptionModelMapper @Inject constructor() : BaseMapper<SortingOption, SortingFilterModel>() {
    /**
     * Keeps sortingTitleExt, which clearSortType needs in order to choose ASC or DESC when it
     * resets the option.
     */
    override fun map(from: SortingOption): SortingFilterModel {
        return SortingFilterModel(
            title = from.title,
            sortingType = from.sortingType,
            sortingTitleExt = from.sortingTitleExt,
            isSelected = from.isSelected,
            listType = from.listType
        )
    }

    /**
     * Presentation to domain; this carries back the direction and selection set by checkSortType
     * or clearSortType.
     */
    override fun reverse(to: SortingFilterModel): SortingOption {
        return SortingOption(
            title = to.title,
            sortingType = to.sortingType,
            sortingTitleExt = to.sortingTitleExt,
            isSelected = to.isSelected,
            listType = to.listType
        )
    }
}
