/*
 * Converts an appointment participant between API and domain form. Only the nested user goes
 * through UserApiModelMapper; the service id, participant type, availability status and
 * availability reason are copied unchanged in both directions.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.components.appointments.domain.model.Participant
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ParticipantApiModelMapper @Inject constructor(private val userApiModelMapper: UserApiModelMapper) : BaseMapper<ParticipantApiModel, Participant>() {

    /**
     * Because the user passes through UserApiModelMapper, any null profile text field of a
     * participant's user comes out here as an empty string.
     */
    override fun map(from: ParticipantApiModel): Participant {
        return Participant(
                user = userApiModelMapper.map(from.userApiModel),
                serviceId = from.serviceId,
                participantType = from.participantType,
                userAvailabilityStatus = from.userAvailabilityStatus,
                userAvailabilityReason = from.userAvailabilityReason
        )
    }

    override fun reverse(to: Participant): ParticipantApiModel {
        return ParticipantApiModel(
                userApiModel = userApiModelMapper.reverse(to.user),
                serviceId = to.serviceId,
                participantType = to.participantType,
                userAvailabilityStatus = to.userAvailabilityStatus,
                userAvailabilityReason = to.userAvailabilityReason
        )
    }
}
