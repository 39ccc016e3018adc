/*
 * Converts appointment-state filters between the API model and the domain StateFilterItem. Both
 * directions copy the appointment state, the selected flag and the list type.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.StateFilterApiModel
import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class StateFilterApiModelMapper @Inject constructor() : BaseMapper<StateFilterApiModel, StateFilterItem>() {

    override fun map(from: StateFilterApiModel): StateFilterItem {
        // Arguments are passed by position, so their order must follow the StateFilterItem
        // constructor, or same-typed values get exchanged without a compile error.
        return StateFilterItem(
            from.appointmentState,
            from.selected,
            from.listType
        )
    }

    override fun reverse(to: StateFilterItem): StateFilterApiModel {
        return StateFilterApiModel(
            to.appointmentState,
            to.selected,
            to.listType
        )
    }

}
