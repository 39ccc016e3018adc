/*
 * Converts sorting filters between the stored entity and the API model. Both directions copy
 * title, sorting type, extended title, selection flag and list type, so the API mapper can take
 * the result straight to the domain.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.SortingFilterEntity
import com.elravia.telemed.components.filters.data.model.SortingFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortingFilterEntityMapper @Inject constructor() :
    BaseMapper<SortingFilterEntity, SortingFilterApiModel>() {

    override fun map(from: SortingFilterEntity): SortingFilterApiModel {
        // Arguments are positional, so their order must match the SortingFilterApiModel
        // constructor; two fields of the same type swapped here would compile silently.
        return SortingFilterApiModel(
            from.title,
            from.sortingType,
            from.sortingTitleExt,
            from.isSelected,
            from.listType
        )
    }

    override fun reverse(to: SortingFilterApiModel): SortingFilterEntity {
        return SortingFilterEntity(
            to.title,
            to.sortingType,
            to.sortingTitleExt,
            to.isSelected,
            to.listType
        )
    }

}
