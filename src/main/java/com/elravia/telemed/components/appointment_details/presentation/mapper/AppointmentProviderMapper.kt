/*
 * Converts an AppointmentProvider to an AppointmentProviderModel and back, carrying only
 * appointmentId and userId.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentProvider
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentProviderModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentProviderMapper @Inject constructor() : BaseMapper<AppointmentProvider, AppointmentProviderModel>() {

    override fun map(from: AppointmentProvider): AppointmentProviderModel {
        return AppointmentProviderModel(from.appointmentId, from.userId)
    }

    /**
     * Uses the same two fields as map, so mapping a value and then reversing it gives back the
     * same appointmentId and userId.
     */
    override fun reverse(to: AppointmentProviderModel): AppointmentProvider {
        return AppointmentProvider(to.appointmentId, to.userId)
    }

}
