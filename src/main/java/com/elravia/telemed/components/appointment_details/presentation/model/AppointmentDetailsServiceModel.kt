/*
 * Bundles a service's identity, display data, conversation type codes and providing units with its
 * configuration models.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

import com.elravia.telemed.components.appointments.domain.model.OrgNode
import com.elravia.telemed.components.appointments.presentation.model.FilesPrerequisitesConfigModel

/**
 * Equality compares every field, including both lists and nested config models.
 */
data class AppointmentDetailsServiceModel(
    val serviceId: Int,
    val name: String,
    val description: String,
    val logo: String,
    val conversationTypes: List<Int>,
    val providingUnit: List<OrgNode>,
    val serviceConfig: AppointmentDetailsServiceConfigModel,
    val filesPrerequisitesConfigModel: FilesPrerequisitesConfigModel
)
