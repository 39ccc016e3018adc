/*
 * Converts a service object received from the API into the AppointmentDetailsService domain model,
 * in one direction only. map copies the scalar fields and turns each providing unit into an
 * OrgNode. It then builds the service config and the dialer config from two separate API
 * sub-objects, and hands the files-prerequisites part to the injected
 * FilesPrerequisitesConfigApiModelMapper.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsServiceApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsDialerConfig
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsService
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsServiceConfig
import com.elravia.telemed.components.appointments.data.mapper.service.FilesPrerequisitesConfigApiModelMapper
import com.elravia.telemed.components.appointments.domain.model.OrgNode
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsServiceApiModelMapper @Inject constructor(
    private val filesPrerequisitesConfigApiModelMapper: FilesPrerequisitesConfigApiModelMapper
) : BaseMapper<AppointmentDetailsServiceApiModel, AppointmentDetailsService>() {

    /**
     * Arguments are positional, so their order must match the AppointmentDetailsService
     * constructor; if two neighbouring parameters share a type, swapping them would not be caught
     * by the compiler.
     */
    override fun map(from: AppointmentDetailsServiceApiModel): AppointmentDetailsService {
        return AppointmentDetailsService(
            from.serviceId,
            from.name,
            from.description,
            from.logo,
            from.conversationTypes,
            from.providingUnits.map { orgNodeApiModel ->
                OrgNode(
                    orgNodeApiModel.name,
                    orgNodeApiModel.orgNodeId,
                    orgNodeApiModel.parentId
                )
            },
            from.serviceConfigApiModel.run {
                // Inside run, the unqualified names read from serviceConfigApiModel, while the
                // dialer values come from from.predictiveDialerConfigApiModel. The config
                // therefore gets the same enabled and providerState pair that is also passed below
                // as the separate dialer argument.
                AppointmentDetailsServiceConfig(
                    fileUploadsEnabled,
                    summaryEnabled,
                    summaryRequired,
                    prescriptionsEnabled,
                    providerAvailabilityEnabled,
                    customerAvailabilityEnabled,
                    conversationTypeSelectionEnabled,
                    scheduleType,
                    forceCloseAppointmentEnabled,
                    AppointmentDetailsDialerConfig(
                        from.predictiveDialerConfigApiModel.enabled,
                        from.predictiveDialerConfigApiModel.providerState
                    )
                )
            },
            AppointmentDetailsDialerConfig(
                from.predictiveDialerConfigApiModel.enabled,
                from.predictiveDialerConfigApiModel.providerState
            ),
            filesPrerequisitesConfigApiModelMapper.map(from.filesPrerequisitesConfigApiModel)
        )
    }

    /**
     * The Nothing return type means every call throws IllegalStateException through error, so this
     * mapper can only be used from API to domain.
     */
    override fun reverse(to: AppointmentDetailsService): Nothing {
        error("Mapping from AppointmentDetailsService to AppointmentDetailsServiceApiModel is not implemented")
    }
}
