/*
 * Converts a conversation API model into the domain conversation used by appointment details,
 * copying id, start, end, status and initiator type unchanged. Only this direction works: reverse
 * always throws IllegalStateException, so callers cannot use this mapper to turn domain
 * conversations back into API models.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsConversationApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsConversation
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsConversationApiModelMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsConversationApiModel, AppointmentDetailsConversation>() {

    /**
     * The fields copy across by name.
     */
    override fun map(from: AppointmentDetailsConversationApiModel): AppointmentDetailsConversation {
        return with(from) {
            AppointmentDetailsConversation(
                id = id,
                start = start,
                end = end,
                status = status,
                conversationInitiatorType = conversationInitiatorType
            )
        }
    }

    /**
     * The Nothing return type lets the compiler treat any reverse call as never completing.
     */
    override fun reverse(to: AppointmentDetailsConversation): Nothing {
        throw IllegalStateException("Mapping from AppointmentDetailsConversation to AppointmentDetailsConversationApiModel is not implemented ")
    }
}
