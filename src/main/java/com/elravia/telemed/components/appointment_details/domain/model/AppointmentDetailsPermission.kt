/*
 * Wraps a list of RoleResource entries as appointment details permissions.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import com.elravia.telemed.components.appointments.domain.model.RoleResource

data class AppointmentDetailsPermission(val roleResources: List<RoleResource>)
