/*
 * Produces service view details: the name, the description, a breadcrumb of providing units, and a
 * read flag from the SERVICES role resource that defaults to true when absent.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.ServiceDetails
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.core.base.data.mapper.BaseConverter
import javax.inject.Inject

class ServiceDetailsConverter @Inject constructor() :
        BaseConverter<AppointmentDetails, ServiceDetails>() {

    override fun convert(from: AppointmentDetails): ServiceDetails {
        val servicePermission = from.permissions.roleResources.find { it.resourceCode == ResourceCode.SERVICES }?.read
        // Providing units are reversed before joining, so [A, B, C] becomes "C > B > A". An empty
        // list gives an empty string.
        return ServiceDetails(
                name = from.service.name,
                unitName = from.service.providingUnits.reversed().joinToString(separator = " > ") { it.name },
                description = from.service.description,
                readPermissionGranted = servicePermission ?: true
        )
    }

    /**
     * Always throws IllegalStateException, because only the forward conversion is supported.
     */
    override fun reverseConvert(to: ServiceDetails) =
            throw IllegalStateException("Conversion from ServiceDetails to AppointmentDetails is not implemented")
}
