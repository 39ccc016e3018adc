/*
 * Converts sorting filter options between the data-layer API model and the domain SortingOption.
 * Both directions copy the same five fields: title, sorting type, extended title, selection flag
 * and list type.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel
import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortingFilterApiModelMapper @Inject constructor() :
    BaseMapper<SortingFilterApiModel, SortingOption>() {

    override fun map(from: SortingFilterApiModel): SortingOption {
        // Arguments are positional, so their order must match the SortingOption constructor;
        // swapping two fields of the same type would still compile but mix up the values.
        return SortingOption(
            from.title,
            from.sortingType,
            from.sortingTitleExt,
            from.isSelected,
            from.listType
        )
    }

    override fun reverse(to: SortingOption): SortingFilterApiModel {
        return SortingFilterApiModel(
            to.title,
            to.sortingType,
            to.sortingTitleExt,
            to.isSelected,
            to.listType
        )
    }

}
