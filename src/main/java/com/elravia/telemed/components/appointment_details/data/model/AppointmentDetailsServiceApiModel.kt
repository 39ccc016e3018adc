/*
 * Gathers a service's id, name, description and logo, its allowed conversation type codes and
 * providing org units, and nested models for service config, predictive dialer config and file
 * prerequisites.
 */
package com.elravia.telemed.components.appointment_details.data.model

import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesConfigApiModel
import com.elravia.telemed.components.appointments.data.model.OrgNodeApiModel

/**
 * No property has a default or is nullable, so every field must be supplied when constructing it.
 */
data class AppointmentDetailsServiceApiModel(
        val serviceId: Int,
        val name: String,
        val description: String,
        val logo: String,
        val conversationTypes: List<Int>,
        val providingUnits: List<OrgNodeApiModel>,
        val serviceConfigApiModel: AppointmentDetailsServiceConfigApiModel,
        val predictiveDialerConfigApiModel: AppointmentDetailsPredictiveDialerConfigApiModel,
        val filesPrerequisitesConfigApiModel: FilesPrerequisitesConfigApiModel
)
