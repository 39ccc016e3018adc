/*
 * Converts close-reason filter items between the API model and the domain CloseReasonFilterItem.
 * Each direction reads the reason, selection flag and list type into locals and passes them
 * positionally. The values are carried over unchanged, so the result depends only on the input.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class CloseReasonFilterApiModelMapper @Inject constructor() : BaseMapper<CloseReasonFilterApiModel, CloseReasonFilterItem>() {
    override fun map(from: CloseReasonFilterApiModel): CloseReasonFilterItem {
        val appointmentCloseReason = from.appointmentCloseReason
        val selected = from.selected
        val listType = from.listType

        return CloseReasonFilterItem(
                appointmentCloseReason,
                selected,
                listType
        )
    }

    override fun reverse(to: CloseReasonFilterItem): CloseReasonFilterApiModel {
        val appointmentCloseReason = to.appointmentCloseReason
        val selected = to.selected
        val listType = to.listType
        // Argument order must match the API model constructor, because the arguments are
        // positional.
        return CloseReasonFilterApiModel(
                appointmentCloseReason,
                selected,
                listType
        )
    }
}
