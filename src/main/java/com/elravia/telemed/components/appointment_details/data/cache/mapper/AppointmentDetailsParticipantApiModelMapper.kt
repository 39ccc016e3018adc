/*
 * Turns a participant API model into a domain participant. The nested user goes to the injected
 * AppointmentDetailsUserApiModelMapper, while participant type, availability status and
 * availability reason are copied as they are. reverse always throws, so the mapping is one-way.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsParticipantApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsParticipant
import com.elravia.telemed.components.appointments.data.mapper.AppointmentDetailsUserApiModelMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsParticipantApiModelMapper @Inject constructor(
    private val appointmentDetailsUserApiModelMapper: AppointmentDetailsUserApiModelMapper
) :
    BaseMapper<AppointmentDetailsParticipantApiModel, AppointmentDetailsParticipant>() {

    override fun map(from: AppointmentDetailsParticipantApiModel): AppointmentDetailsParticipant {
        // Arguments are positional, so their order must follow the AppointmentDetailsParticipant
        // constructor: user, participant type, availability status, then availability reason.
        return AppointmentDetailsParticipant(
            appointmentDetailsUserApiModelMapper.map(from.userApiModel),
            from.participantType,
            from.userAvailabilityStatus,
            from.userAvailabilityReason
        )
    }

    override fun reverse(to: AppointmentDetailsParticipant): Nothing {
        throw IllegalStateException("Mapping from Participant to ParticipantApiModel is not implemented ")
    }
}
