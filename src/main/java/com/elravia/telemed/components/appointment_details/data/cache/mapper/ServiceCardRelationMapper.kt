/*
 * Turns a flat cached service-card relation into the nested service model of appointment details.
 * Its columns are regrouped into a service config, a predictive dialer config and a
 * files-prerequisites config; the last is built by the injected
 * FilesPrerequisitesConfigEmbeddedMapper. Providing units become org-node models. The mapping runs
 * one way only, because reverse throws.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.cache.relation_model.ServiceCardRelation
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsPredictiveDialerConfigApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsServiceApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsServiceConfigApiModel
import com.elravia.telemed.components.appointments.data.cache.mapper.service.FilesPrerequisitesConfigEmbeddedMapper
import com.elravia.telemed.components.appointments.data.model.OrgNodeApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceCardRelationMapper @Inject constructor(
        private val filesPrerequisitesConfigEmbeddedMapper: FilesPrerequisitesConfigEmbeddedMapper
) : BaseMapper<ServiceCardRelation, AppointmentDetailsServiceApiModel>() {

    override fun map(from: ServiceCardRelation): AppointmentDetailsServiceApiModel {
        // OrgNodeApiModel takes the name, node id and parent id by position, so that argument
        // order must be kept. An empty providingUnits list maps to an empty list. Flags such as
        // summaryRequired are copied as stored, with no checks between them.
        // forceCloseAppointmentEnabled is read from the field ending in Column.
        return AppointmentDetailsServiceApiModel(
                serviceId = from.serviceId,
                name = from.name,
                description = from.description,
                logo = from.logo,
                conversationTypes = from.conversationTypes,
                providingUnits = from.providingUnits.map { org -> OrgNodeApiModel(org.name, org.orgNodeId, org.parentId) },
                serviceConfigApiModel = AppointmentDetailsServiceConfigApiModel(
                        fileUploadsEnabled = from.fileUploadsEnabled,
                        summaryEnabled = from.summaryEnabled,
                        summaryRequired = from.summaryRequired,
                        prescriptionsEnabled = from.prescriptionsEnabled,
                        providerAvailabilityEnabled = from.providerAvailabilityEnabled,
                        customerAvailabilityEnabled = from.customerAvailabilityEnabled,
                        scheduleType = from.scheduleType,
                        forceCloseAppointmentEnabled = from.forceCloseAppointmentEnabledColumn,
                        conversationTypeSelectionEnabled = from.conversationTypeSelectionEnabled
                ),
                predictiveDialerConfigApiModel = AppointmentDetailsPredictiveDialerConfigApiModel(
                        enabled = from.predictiveDialerEnabled,
                        providerState = from.predictiveDialerProviderState
                ),
                filesPrerequisitesConfigApiModel = filesPrerequisitesConfigEmbeddedMapper.map(from.filesPrerequisitesConfigEmbedded)
        )
    }

    /**
     * The return type is Nothing, so any call throws IllegalStateException; callers cannot use
     * this mapper to write a service model back into the cache.
     */
    override fun reverse(to: AppointmentDetailsServiceApiModel): Nothing {
        throw java.lang.IllegalStateException("Mapping from AppointmentDetailsServiceApiModel to ServiceCardRelation is not implemented ")
    }
}
