/*
 * Converts close-reason filter items between the domain CloseReasonFilterItem and the presentation
 * CloseReasonFilterModel by copying the close reason, the selected flag and listType in both
 * directions.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class CloseReasonFilterItemMapper @Inject constructor() : BaseMapper<CloseReasonFilterItem, CloseReasonFilterModel>() {
    /**
     * Keeps the selected flag, so an item that is chosen in the domain shows as chosen in the
     * model.
     */
    override fun map(from: CloseReasonFilterItem): CloseReasonFilterModel {
        return CloseReasonFilterModel(
            appointmentCloseReason = from.appointmentCloseReason,
            selected = from.selected,
            listType = from.listType
        )
    }

    /**
     * Builds the domain item back from the model, for example after resetSelection or
     * switchedSelection has changed the flag.
     */
    override fun reverse(to: CloseReasonFilterModel): CloseReasonFilterItem {
        return CloseReasonFilterItem(
            appointmentCloseReason = to.appointmentCloseReason,
            selected = to.selected,
            listType = to.listType
        )
    }
}
