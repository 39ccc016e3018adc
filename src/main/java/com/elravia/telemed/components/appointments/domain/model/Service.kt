/*
 * Bundles a service's identity and display fields with the org nodes that provide it and three
 * configuration objects.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Service(val id: Int,
                   val name: String,
                   val description: String,
                   val logo: String,
                   val conversationTypes: List<Int>,
                   val providingUnit: List<OrgNode>,
                   val serviceConfig: ServiceConfig,
                   val predictiveDialerConfig: PredictiveDialerConfig,
                   val filesPrerequisitesConfig: FilesPrerequisitesConfig)
