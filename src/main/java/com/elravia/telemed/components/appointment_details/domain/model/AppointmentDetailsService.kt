/*
 * Immutable description of a service as shown in appointment details: identity and display text, a
 * logo string, allowed conversation types as integers, the organisation units that provide it, and
 * three separate configuration objects.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesConfig
import com.elravia.telemed.components.appointments.domain.model.OrgNode

/**
 * Being a data class, two instances with equal fields compare equal, and copy() builds a changed
 * one.
 */
data class AppointmentDetailsService(
    val serviceId: Int,
    val name: String,
    val description: String,
    val logo: String,
    val conversationTypes: List<Int>,
    val providingUnits: List<OrgNode>,
    val serviceConfig: AppointmentDetailsServiceConfig,
    val predictiveDialerConfig: AppointmentDetailsDialerConfig,
    val filesPrerequisitesConfig: FilesPrerequisitesConfig
)
