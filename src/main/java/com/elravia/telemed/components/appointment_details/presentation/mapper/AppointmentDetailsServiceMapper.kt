/*
 * Converts an AppointmentDetailsService domain object into the presentation
 * AppointmentDetailsServiceModel. Top-level fields are copied as they are. The service
 * configuration is rebuilt field by field into a nested AppointmentDetailsServiceConfigModel,
 * which holds its own dialer model. The file prerequisites are converted by the injected
 * FilesPrerequisitesConfigMapper.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsService
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsPredictiveDialerConfigModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsServiceConfigModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsServiceModel
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

/**
 * It needs FilesPrerequisitesConfigMapper from the injection graph, so it is obtained through
 * injection rather than built with no arguments.
 */
class AppointmentDetailsServiceMapper @Inject constructor(
    private val filesPrerequisitesConfigMapper: FilesPrerequisitesConfigMapper
) : BaseMapper<AppointmentDetailsService, AppointmentDetailsServiceModel>() {

    /**
     * All arguments are positional, so each one must stay in the same order as its target
     * constructor's parameters; two parameters of the same type swapped here would still compile
     * and silently exchange values.
     */
    override fun map(from: AppointmentDetailsService): AppointmentDetailsServiceModel {
        // Only enabled and providerState are read from appointmentDetailsDialerConfig, and any
        // rule for converting the files prerequisites lives in the injected mapper, not here.
        return AppointmentDetailsServiceModel(from.serviceId,
            from.name,
            from.description,
            from.logo,
            from.conversationTypes,
            from.providingUnits,
            AppointmentDetailsServiceConfigModel(
                from.serviceConfig.fileUploadsEnabled,
                from.serviceConfig.summaryEnabled,
                from.serviceConfig.summaryRequired,
                from.serviceConfig.prescriptionsEnabled,
                from.serviceConfig.providerAvailabilityEnabled,
                from.serviceConfig.customerAvailabilityEnabled,
                from.serviceConfig.forceCloseAppointmentEnabled,
                from.serviceConfig.conversationTypeSelectionEnabled,
                AppointmentDetailsPredictiveDialerConfigModel(
                    from.serviceConfig.appointmentDetailsDialerConfig.enabled,
                    from.serviceConfig.appointmentDetailsDialerConfig.providerState
                ),
                from.serviceConfig.scheduleType
            ),
            filesPrerequisitesConfigMapper.map(from.filesPrerequisitesConfig))
    }

    override fun reverse(to: AppointmentDetailsServiceModel): AppointmentDetailsService {
        throw IllegalStateException("Mapping from AppointmentDetailsServiceModel to AppointmentDetailsService is not implemented ")
    }

}
