/*
 * Builds the details of the appointment's subject. It prefers the registered user's fields, falls
 * back to the external user's where that field exists, and uses an empty string otherwise. Only
 * first name, id and gender have an external fallback. Middle name, last name, title and avatar
 * come from the registered user alone.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.RegardingDetails
import com.elravia.telemed.core.base.data.mapper.BaseConverter
import java.util.Date
import javax.inject.Inject

class RegardingDetailsConverter @Inject constructor() :
        BaseConverter<RegardingDetailsConverter.Input, RegardingDetails>() {

    /**
     * For example, a subject with no user and an external user named X gives firstName X, an empty
     * lastName, and the id taken from externalUser.id.
     */
    override fun convert(from: Input): RegardingDetails {
        val details: AppointmentDetails = from.appointmentDetails
        return details.run {
            // dateOfBirth is epoch milliseconds: empty or missing gives null. readPermissionGranted is always
            // true whatever the subject holds.
            RegardingDetails(
                firstName = subject.user?.firstName ?: subject.externalUser?.name ?: "",
                lastName = subject.user?.lastName ?: "",
                middleName = subject.user?.middleName ?: "",
                title = subject.user?.title ?: "",
                id = subject.user?.policyId ?: subject.externalUser?.id ?: "",
                description = subject.description,
                avatarUrl = subject.user?.avatar ?: "",
                gender = subject.user?.gender ?: subject.externalUser?.gender ?: "",
                birthDate = subject.user?.dateOfBirth?.takeIf { it.isNotEmpty() }?.let { Date(it.toLong()) },
                readPermissionGranted = true
            )
        }
    }

    /**
     * Always throws IllegalStateException, because only the forward conversion is supported.
     */
    override fun reverseConvert(to: RegardingDetails) =
            throw IllegalStateException("Conversion from RegardingDetails to AppointmentDetails is not implemented")

    class Input(
            val userId: String,
            val appointmentDetails: AppointmentDetails
    )
}
