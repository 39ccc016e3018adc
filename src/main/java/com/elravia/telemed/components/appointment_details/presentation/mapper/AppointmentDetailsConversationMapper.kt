/*
 * Converts a domain conversation into its presentation model by copying id, status, start, end and
 * initiator type field for field, with no change of value. Only this direction works, since
 * reverse throws, so callers cannot round-trip a conversation through this mapper.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsConversation
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsConversationModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsConversationMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsConversation, AppointmentDetailsConversationModel>() {

    override fun map(from: AppointmentDetailsConversation): AppointmentDetailsConversationModel {
        return AppointmentDetailsConversationModel(
            id = from.id,
            status = from.status,
            start = from.start,
            end = from.end,
            conversationInitiatorType = from.conversationInitiatorType
        )
    }

    /**
     * Throws IllegalStateException on every call, whatever the input, so any path that reverses a
     * conversation model fails at runtime.
     */
    override fun reverse(to: AppointmentDetailsConversationModel): AppointmentDetailsConversation {
        throw IllegalStateException("Mapping from AppointmentDetailsConversation to AppointmentDetailsConversation is not implemented ")
    }
}
