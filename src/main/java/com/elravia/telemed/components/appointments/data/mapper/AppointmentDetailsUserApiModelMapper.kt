/*
 * Builds the AppointmentDetailsUser domain model from its API counterpart, nesting the profile
 * fields in an AppointmentDetailsUserProfile; the reverse direction is not supported.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsUserApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsUser
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsUserProfile
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsUserApiModelMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsUserApiModel, AppointmentDetailsUser>() {

    /**
     * middleName and title become an empty string when the API sends null, so the domain profile
     * never holds null for these two; the other profile fields are passed through as they are.
     */
    override fun map(from: AppointmentDetailsUserApiModel): AppointmentDetailsUser {
        return AppointmentDetailsUser(
            from.userId,
            AppointmentDetailsUserProfile(
                from.profileApiModel.firstName,
                from.profileApiModel.lastName,
                from.profileApiModel.middleName ?: "",
                from.profileApiModel.dateOfBirth,
                from.profileApiModel.title ?: "",
                from.profileApiModel.gender,
                from.profileApiModel.policyId,
                from.profileApiModel.phoneNumber,
                from.profileApiModel.email,
                from.profileApiModel.avatar,
                from.profileApiModel.userType,
            )
        )
    }

    /**
     * Throws IllegalStateException on every call.
     */
    override fun reverse(to: AppointmentDetailsUser): Nothing {
        error("Unsupported operation")
    }
}
