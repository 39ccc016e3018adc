/*
 * Lists what the estimated-time component hands out to its consumers: the repository, the
 * view-model factory and the thread executor.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.di.component

import com.elravia.telemed.components.appointment_estimated_time.data.executor.EstimatedTimeThreadExecutor
import com.elravia.telemed.components.appointment_estimated_time.domain.repository.IAppointmentEstimatedTimeRepository
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentEstimatedTimeComponentApi {
    /**
     * This qualifier must match the one on the repository binding in the module, or Dagger finds
     * no binding for this accessor.
     */
    @Repository
    fun appointmentEstimatedTimeRepository(): IAppointmentEstimatedTimeRepository

    fun estimatedTimeViewModelFactory(): AppointmentEstimatedTimeViewModelFactory

    fun estimatedTimeThreadExecutor(): EstimatedTimeThreadExecutor
}
