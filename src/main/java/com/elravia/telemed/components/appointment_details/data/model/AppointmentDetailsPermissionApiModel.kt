/*
 * Carries permissions as a list of role resource models from the appointments package.
 */
package com.elravia.telemed.components.appointment_details.data.model

import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel

data class AppointmentDetailsPermissionApiModel(
        val roleResources: List<RoleResourcesApiModel>
)
