/*
 * Converts appointment-state filters between the stored entity and the API model. Both directions
 * copy the same three fields, so entity data can pass through the API mapper to the domain.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.StateFilterEntity
import com.elravia.telemed.components.filters.data.model.StateFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class StateFilterEntityMapper @Inject constructor() : BaseMapper<StateFilterEntity, StateFilterApiModel>() {

    override fun map(from: StateFilterEntity): StateFilterApiModel {
        // Arguments are positional, so their order must match the StateFilterApiModel constructor;
        // same-typed fields could be swapped without a compile error.
        return StateFilterApiModel(
            from.appointmentState,
            from.selected,
            from.listType
        )
    }

    override fun reverse(to: StateFilterApiModel): StateFilterEntity {
        return StateFilterEntity(
            to.appointmentState,
            to.selected,
            to.listType
        )
    }

}
