/*
 * Builds the view details of one appointment participant, chosen by user id from the participant
 * list, and throws NoSuchUserException when none matches. Every permission flag is read from the
 * appointment's role resources. Video read comes from APPOINTMENTS_CUSTOMER. Availability comes
 * from APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS, gated by the service config and the archive
 * state. The waiting-room flag also needs a pending conversation and a matching availability
 * reason. Callers pass the user id and details together through Input.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter

import com.elravia.telemed.components.appointment_details.domain.error.NoSuchUserException
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.ParticipantDetails
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.mapper.BaseConverter
import java.util.Date
import javax.inject.Inject

class ParticipantDetailsConverter @Inject constructor() :
        BaseConverter<ParticipantDetailsConverter.Input, ParticipantDetails>() {

    override fun convert(from: Input): ParticipantDetails {
        // Kept nullable here and defaulted to true when building the result, so a missing
        // APPOINTMENTS_CUSTOMER entry grants read.
        val videoReadPermission = from.appointmentDetails.permissions.roleResources.find { it.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER }?.read
        // run makes the matched participant the receiver, so user, userAvailabilityStatus and
        // userAvailabilityReason below belong to it. The first participant with that id wins.
        return from.appointmentDetails.participants.find { it.user.userId == from.userId }?.run {
            // False when the service turns customer availability off. Otherwise it is the first
            // matching entry's read flag, and a missing entry counts as false.
            val customerAvailabilityPermission: Boolean = if(from.appointmentDetails.service.serviceConfig.customerAvailabilityEnabled) {
                (from.appointmentDetails.permissions.roleResources.firstOrNull() { it.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS }?.read ?: false)
            } else false
            // An archived appointment hides availability even with permission, which also nulls
            // the status and forces the waiting-room flag to false.
            val isAvailabilityVisible = customerAvailabilityPermission && !from.appointmentDetails.isAppointmentArchived()
            val availabilityStatus = if (isAvailabilityVisible) { userAvailabilityStatus } else null
            // All three conditions must hold. For example, visible availability, one PENDING
            // conversation and reason IN_WAITING_ROOM give true, while any other reason gives
            // false.
            val isInWaitingRoom = isAvailabilityVisible &&
                    from.appointmentDetails.conversations.firstOrNull { it.status == ConversationStatus.PENDING } != null &&
                    userAvailabilityReason == "IN_WAITING_ROOM"
            // Personal data is only shown for user type 0
            ParticipantDetails(
                    avatarUrl = user.profile.avatar ?: "",
                    firstName = user.profile.firstName,
                    lastName = user.profile.lastName,
                    middleName = user.profile.middleName ?: "",
                    title = user.profile.title ?: "",
                    gender = if (user.profile.userType == UserType.PATIENT) user.profile.gender else null,
                    id = if (user.profile.userType == UserType.PATIENT) user.profile.policyId else null,
                    birthDate = if (user.profile.userType == UserType.PATIENT) user.profile.dateOfBirth?.takeIf { it.isNotEmpty() }?.let { Date(it.toLong()) } else null,
                    phone = if (user.profile.userType == UserType.PATIENT) user.profile.phoneNumber else null,
                    email = if (user.profile.userType == UserType.PATIENT) user.profile.email else null,
                    readPermissionGranted = videoReadPermission ?: true,
                    userAvailabilityStatus = availabilityStatus,
                    showInWaitingRoom = isInWaitingRoom
            )
        } ?: throw NoSuchUserException()
    }

    /**
     * Always throws, because only ParticipantDetails is produced from Input.
     */
    override fun reverseConvert(to: ParticipantDetails): Input {
        throw IllegalStateException("Conversion from ParticipantDetails to Input is not implemented")
    }

    /**
     * Pairs the participant's user id with the appointment it is looked up in.
     */
    class Input(
            val userId: String,
            val appointmentDetails: AppointmentDetails
    )
}
