/*
 * The web-socket result as posted by the ViewModel: Success wraps the mapped list of estimates,
 * and Error carries nothing.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.view_model

import com.elravia.telemed.components.appointment_estimated_time.presentation.model.AppointmentEstimatedTimeModel

sealed class AppointmentsEstimatedTimeViewState {
    class Success(val appointmentsEstimatedTime: List<AppointmentEstimatedTimeModel>) :
            AppointmentsEstimatedTimeViewState()

    class Error : AppointmentsEstimatedTimeViewState()
}
