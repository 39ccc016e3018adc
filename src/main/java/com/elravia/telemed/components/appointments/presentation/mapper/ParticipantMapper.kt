/*
 * Converts an appointment participant between layers, delegating the user to UserMapper and
 * copying the service id, participant type, and availability status and reason unchanged.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.Participant
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ParticipantMapper @Inject constructor(private val userMapper: UserMapper) :
    BaseMapper<Participant, ParticipantModel>() {

    /**
     * Unlike AppointmentSubjectMapper, this passes the user straight to userMapper with no null
     * check; the field is named user in the domain model and userModel in the presentation model.
     */
    override fun map(from: Participant): ParticipantModel {
        return ParticipantModel(
            userModel = userMapper.map(from.user),
            serviceId = from.serviceId,
            participantType = from.participantType,
            userAvailabilityStatus = from.userAvailabilityStatus,
            userAvailabilityReason = from.userAvailabilityReason
        )
    }

    override fun reverse(to: ParticipantModel): Participant {
        return Participant(
            user = userMapper.reverse(to.userModel),
            serviceId = to.serviceId,
            participantType = to.participantType,
            userAvailabilityStatus = to.userAvailabilityStatus,
            userAvailabilityReason = to.userAvailabilityReason
        )
    }
}
