/*
 * Copies the ten fields of an AppointmentDetailsUserProfile (names, birth date, title, gender,
 * policy id, phone, email and avatar) into an AppointmentDetailsUserProfileModel without altering
 * any value.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsUserProfile
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsUserProfileModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsUserProfileMapper @Inject constructor() : BaseMapper<AppointmentDetailsUserProfile, AppointmentDetailsUserProfileModel>() {

    /**
     * Arguments are positional, so a field added to either class must be added here in the
     * constructor's order. Whatever value each field holds passes through unchanged, since nothing
     * is checked or defaulted.
     */
    override fun map(from: AppointmentDetailsUserProfile): AppointmentDetailsUserProfileModel {
        return AppointmentDetailsUserProfileModel(from.firstName,
            from.lastName,
            from.middleName,
            from.dateOfBirth,
            from.title,
            from.gender,
            from.policyId,
            from.phoneNumber,
            from.email,
            from.avatar)
    }

    override fun reverse(to: AppointmentDetailsUserProfileModel): AppointmentDetailsUserProfile {
        throw IllegalStateException("Mapping from AppointmentDetailsUserProfileModel to AppointmentDetailsUserProfile is not implemented ")
    }

}
