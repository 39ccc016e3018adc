/*
 * Converts close-reason filters between the entity form and the API model, one stage before
 * CloseReasonFilterApiModelMapper reaches the domain. The reason, selection flag and list type
 * pass through unchanged in both directions.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.CloseReasonFilterEntity
import com.elravia.telemed.components.filters.data.model.CloseReasonFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class CloseReasonFilterEntityMapper @Inject constructor() : BaseMapper<CloseReasonFilterEntity, CloseReasonFilterApiModel>() {
    override fun map(from: CloseReasonFilterEntity): CloseReasonFilterApiModel {
        // The entity keeps the reason in a field named appointmentState, and map passes that value
        // on as the API model's reason.
        val appointmentCloseReason = from.appointmentState
        val selected = from.selected
        val listType = from.listType
        return CloseReasonFilterApiModel(
                appointmentCloseReason,
                selected,
                listType
        )
    }

    override fun reverse(to: CloseReasonFilterApiModel): CloseReasonFilterEntity {
        val appointmentCloseReason = to.appointmentCloseReason
        val selected = to.selected
        val listType = to.listType
        return CloseReasonFilterEntity(
                appointmentCloseReason,
                selected,
                listType)
    }
}
