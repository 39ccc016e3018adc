package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesConfigEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.OrgNodeListItemEmbedded

/**
 * Every property sits in the primary constructor, so equals, hashCode and copy cover all of them;
 * none is nullable, so each value, including the embedded config, must be supplied.
 */
data class ServiceCardRelation(
    val serviceId: Int,
    val name: String,
    val description: String,
    val logo: String,
    val conversationTypes: List<Int>,
    val providingUnits: List<OrgNodeListItemEmbedded>,
    val fileUploadsEnabled: Boolean,
    val summaryEnabled: Boolean,
    val summaryRequired: Boolean,
    val prescriptionsEnabled: Boolean,
    val providerAvailabilityEnabled: Boolean,
    val customerAvailabilityEnabled: Boolean,
    val scheduleType: Int,
    val forceCloseAppointmentEnabledColumn: Boolean,
    val predictiveDialerEnabled: Boolean,
    val conversationTypeSelectionEnabled: Boolean,
    val predictiveDialerProviderState: String,
    val filesPrerequisitesConfigEmbedded: FilesPrerequisitesConfigEmbedded
)
