/*
 * Turns a ParticipantApiModel into the GraphQL ParticipantInput, keeping only the participant type
 * and user id; reverse throws IllegalStateException.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.apollo.type.ParticipantInput
import com.elravia.telemed.apollo.type.ParticipantType
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ParticipantInputMapper @Inject constructor() : BaseMapper<ParticipantApiModel, ParticipantInput>() {
    override fun reverse(to: ParticipantInput): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * participantType holds an ordinal, which is looked up in ParticipantType.values(). An
     * out-of-range value throws ArrayIndexOutOfBoundsException, and the lookup depends on the same
     * enum order that FragmentParticipantMapper used.
     */
    override fun map(from: ParticipantApiModel): ParticipantInput =
        ParticipantInput.builder()
            .participantType(ParticipantType.values()[from.participantType])
            .userId(from.userApiModel.userId)
            .build()
}
