/*
 * Converts an invitation, meaning the conversationId plus the invitee's email and phone number,
 * between domain InviteParticipant and presentation InviteParticipantModel, copying each field
 * unchanged.
 */
package com.elravia.telemed.components.conversations.presentation.mapper

import com.elravia.telemed.components.conversations.domain.model.InviteParticipant
import com.elravia.telemed.components.conversations.presentation.model.InviteParticipantModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class InviteParticipantModelMapper @Inject constructor() :
    BaseMapper<InviteParticipant, InviteParticipantModel>() {
    override fun map(from: InviteParticipant): InviteParticipantModel {
        return InviteParticipantModel(
            conversationId = from.conversationId,
            email = from.email,
            phoneNumber = from.phoneNumber
        )
    }

    /**
     * Same three fields as map, in the opposite direction; neither method checks that an email or
     * phone number is present.
     */
    override fun reverse(to: InviteParticipantModel): InviteParticipant {
        return InviteParticipant(
            conversationId = to.conversationId,
            email = to.email,
            phoneNumber = to.phoneNumber
        )
    }

}
