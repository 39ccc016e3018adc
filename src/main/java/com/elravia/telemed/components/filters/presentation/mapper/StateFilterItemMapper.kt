/*
 * Converts state filter items between the domain StateFilterItem and the presentation
 * StateFilterModel by copying the appointment state, the selected flag and listType in both
 * directions.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class StateFilterItemMapper @Inject constructor() : BaseMapper<StateFilterItem, StateFilterModel>() {
    /**
     * Domain to presentation, with every field name and value kept as it is.
     */
    override fun map(from: StateFilterItem): StateFilterModel {
        return StateFilterModel(
            appointmentState = from.appointmentState,
            selected = from.selected,
            listType = from.listType
        )
    }

    /**
     * Presentation to domain, mirroring map, so a flag changed with resetSelection or
     * switchedSelection reaches the domain item.
     */
    override fun reverse(to: StateFilterModel): StateFilterItem {
        return StateFilterItem(
            appointmentState = to.appointmentState,
            selected = to.selected,
            listType = to.listType
        )
    }
}
