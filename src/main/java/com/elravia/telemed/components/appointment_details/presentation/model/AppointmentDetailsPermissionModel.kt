/*
 * Wraps the role resources that apply to an appointment.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointments.domain.model.RoleResource

/**
 * Two instances are equal when their role resource lists are equal element by element.
 */
data class AppointmentDetailsPermissionModel(
    val roleResources: List<RoleResource>
)
