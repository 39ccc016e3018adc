/*
 * Describes a service by id, name, description and logo, its conversation type codes, the org
 * nodes providing it, and three nested configuration models.
 */
package com.elravia.telemed.components.appointments.data.model

data class ServiceApiModel(
    val id: Int,
    val name: String,
    val description: String,
    val logo: String,
    val conversationTypes: List<Int>,
    val providingUnit: List<OrgNodeApiModel>,
    val configApiModel: ServiceConfigApiModel,
    val predictiveDialerConfigApiModel: PredictiveDialerConfigApiModel,
    val filesPrerequisitesConfigApiModel: FilesPrerequisitesConfigApiModel
)
