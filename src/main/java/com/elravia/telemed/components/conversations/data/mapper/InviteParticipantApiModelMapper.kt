/*
 * Copies conversationId, email and phoneNumber field for field between the invite API model and
 * the domain InviteParticipant, in both directions.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.components.conversations.data.model.InviteParticipantApiModel
import com.elravia.telemed.components.conversations.domain.model.InviteParticipant
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class InviteParticipantApiModelMapper @Inject constructor() :
    BaseMapper<InviteParticipantApiModel, InviteParticipant>() {

    override fun map(from: InviteParticipantApiModel) = InviteParticipant(
        conversationId = from.conversationId,
        email = from.email,
        phoneNumber = from.phoneNumber
    )

    /**
     * Unlike the other mappers here, reverse is supported, so a round trip keeps all three fields.
     */
    override fun reverse(to: InviteParticipant) = InviteParticipantApiModel(
        conversationId = to.conversationId,
        email = to.email,
        phoneNumber = to.phoneNumber
    )
}
