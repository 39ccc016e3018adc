/*
 * Copies the appointment id and user id pair between the API and domain provider models in both
 * directions, unchanged. Calling map and then reverse gives back the same two values.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentProviderApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentProvider
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentProviderModelMapper @Inject constructor() : BaseMapper<AppointmentProviderApiModel, AppointmentProvider>() {
    override fun map(from: AppointmentProviderApiModel) =
            AppointmentProvider(appointmentId = from.appointmentId,
                                userId = from.userId)

    override fun reverse(to: AppointmentProvider) =
            AppointmentProviderApiModel(appointmentId = to.appointmentId,
                                        userId = to.userId)
}
