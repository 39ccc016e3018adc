/*
 * Maps appointment details to its external id plus a read flag taken from the APPOINTMENTS role
 * resource.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentIdDetails
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.core.base.data.mapper.BaseConverter
import javax.inject.Inject

class AppointmentIdDetailsApiModelConverter @Inject constructor() :
    BaseConverter<AppointmentDetails, AppointmentIdDetails>() {

    override fun convert(from: AppointmentDetails): AppointmentIdDetails {
        // find takes the first APPOINTMENTS entry, and a missing entry grants read. For example,
        // resources [SERVICES] give true and [APPOINTMENTS read=false] give false.
        val chatReadPermission = from.permissions.roleResources.find { it.resourceCode == ResourceCode.APPOINTMENTS }?.read ?: true
        return AppointmentIdDetails(
            externalId = from.externalAppointmentId,
            readPermissionGranted = chatReadPermission
        )
    }

    /**
     * Only the forward direction exists, so calling this always throws IllegalStateException.
     */
    override fun reverseConvert(to: AppointmentIdDetails) =
        throw IllegalStateException("Conversion from AppointmentIdDetails to AppointmentDetails is not implemented")
}
