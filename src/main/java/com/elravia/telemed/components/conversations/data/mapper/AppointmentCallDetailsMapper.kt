/*
 * Converts appointment call details between the API and domain models in both directions. Scalar
 * fields are copied as they are, and participants are rebuilt one by one, with participantId
 * renamed to id and back. The conversation list is passed to ConversationApiModelMapper. Because
 * each direction mirrors the other, details that are mapped and then reversed keep every field
 * shown here.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper
import com.elravia.telemed.components.conversations.data.model.AppointmentCallDetailsApiModel
import com.elravia.telemed.components.conversations.data.model.ConversationParticipantApiModel
import com.elravia.telemed.components.conversations.domain.model.AppointmentCallDetails
import com.elravia.telemed.components.conversations.domain.model.ConversationParticipant
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentCallDetailsMapper @Inject constructor(
    private val conversationApiModelMapper: ConversationApiModelMapper
) : BaseMapper<AppointmentCallDetailsApiModel, AppointmentCallDetails>() {
    override fun map(from: AppointmentCallDetailsApiModel): AppointmentCallDetails {
        return AppointmentCallDetails(
            conversationParticipants = from.conversationParticipants.map {
                ConversationParticipant(
                    id = it.participantId,
                    serviceId = it.serviceId,
                    type = it.type
                )
            },
            allowedCallTypes = from.allowedCallTypes,
            predictiveDialerEnabled = from.predictiveDialerEnabled,
            conversations = conversationApiModelMapper.map(from.conversations),
            serviceId = from.serviceId
        )
    }

    override fun reverse(to: AppointmentCallDetails): AppointmentCallDetailsApiModel {
        return AppointmentCallDetailsApiModel(
            conversationParticipants = to.conversationParticipants.map {
                ConversationParticipantApiModel(
                    participantId = it.id,
                    serviceId = it.serviceId,
                    type = it.type
                )
            },
            allowedCallTypes = to.allowedCallTypes,
            predictiveDialerEnabled = to.predictiveDialerEnabled,
            conversations = conversationApiModelMapper.reverse(to.conversations),
            serviceId = to.serviceId
        )
    }
}
