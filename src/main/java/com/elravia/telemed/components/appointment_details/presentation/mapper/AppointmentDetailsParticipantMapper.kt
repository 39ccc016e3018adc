package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsParticipant
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsParticipantModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsParticipantMapper @Inject constructor(
    private val appointmentDetailsUserMapper: AppointmentDetailsUserMapper
) : BaseMapper<AppointmentDetailsParticipant, AppointmentDetailsParticipantModel>() {

    /**
     * The user is the only field converted rather than copied, so the model's user is whatever
     * AppointmentDetailsUserMapper produces for it.
     */
    override fun map(from: AppointmentDetailsParticipant): AppointmentDetailsParticipantModel {
        return AppointmentDetailsParticipantModel(
            participantType = from.participantType,
            user = appointmentDetailsUserMapper.map(from.user),
            userAvailabilityStatus = from.userAvailabilityStatus,
            userAvailabilityReason = from.userAvailabilityReason
        )
    }

    /**
     * Throws IllegalStateException for any input, so participants move only from domain to
     * presentation.
     */
    override fun reverse(to: AppointmentDetailsParticipantModel): AppointmentDetailsParticipant {
        throw IllegalStateException("Mapping from AppointmentDetailsParticipantModel to AppointmentDetailsParticipant is not implemented ")
    }
}
