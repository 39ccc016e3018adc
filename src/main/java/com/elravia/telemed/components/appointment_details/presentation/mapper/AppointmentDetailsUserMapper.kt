/*
 * Turns an AppointmentDetailsUser into an AppointmentDetailsUserModel by copying userId and
 * passing the nested profile to the injected AppointmentDetailsUserProfileMapper, so the rules for
 * profile fields are kept in that one mapper.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsUser
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsUserModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsUserMapper @Inject constructor(
    private val appointmentDetailsUserProfileMapper: AppointmentDetailsUserProfileMapper
) : BaseMapper<AppointmentDetailsUser, AppointmentDetailsUserModel>() {

    /**
     * Changes to how profile fields reach the presentation layer belong in
     * AppointmentDetailsUserProfileMapper, since this method only delegates the profile.
     */
    override fun map(from: AppointmentDetailsUser): AppointmentDetailsUserModel {
        return AppointmentDetailsUserModel(from.userId,
            appointmentDetailsUserProfileMapper.map(from.profile))
    }

    override fun reverse(to: AppointmentDetailsUserModel): AppointmentDetailsUser {
        throw IllegalStateException("Mapping from AppointmentDetailsUserModel to AppointmentDetailsUser is not implemented ")
    }

}
