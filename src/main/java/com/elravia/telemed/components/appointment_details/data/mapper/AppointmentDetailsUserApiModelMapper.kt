/*
 * Flattens the API user, whose personal details sit in a nested profile object, into the domain
 * AppointmentDetailsUser, which keeps the user id beside a rebuilt AppointmentDetailsUserProfile.
 * Each profile field is copied unchanged, with dob carrying the API's dateOfBirth. Only this
 * direction is supported.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsUserApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsUser
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsUserProfile
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsUserApiModelMapper @Inject constructor() : BaseMapper<AppointmentDetailsUserApiModel, AppointmentDetailsUser>() {
    override fun map(from: AppointmentDetailsUserApiModel): AppointmentDetailsUser {
        val userId = from.userId
        val firstName = from.profileApiModel.firstName
        val lastName = from.profileApiModel.lastName
        val middleName = from.profileApiModel.middleName
        val dob = from.profileApiModel.dateOfBirth
        val gender = from.profileApiModel.gender
        val title = from.profileApiModel.title
        val policyId = from.profileApiModel.policyId
        val avatar = from.profileApiModel.avatar
        val phoneNumber = from.profileApiModel.phoneNumber
        val email = from.profileApiModel.email
        val userType = from.profileApiModel.userType

        // Named arguments keep each value in its own slot even though the order differs from the
        // reads above; title and gender, for instance, are swapped.
        val profile = AppointmentDetailsUserProfile(
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                dateOfBirth = dob,
                title = title,
                gender = gender,
                policyId = policyId,
                phoneNumber = phoneNumber,
                email = email,
                avatar = avatar,
                userType = userType)
        return AppointmentDetailsUser(userId = userId, profile = profile)
    }

    /**
     * Declared to return Nothing and always throws IllegalStateException, so the compiler treats
     * any call to it as never completing normally.
     */
    override fun reverse(to: AppointmentDetailsUser): Nothing {
        throw IllegalStateException("Mapping from AppointmentDetailsUser to AppointmentDetailsUserApiModel is not implemented ")
    }
}
