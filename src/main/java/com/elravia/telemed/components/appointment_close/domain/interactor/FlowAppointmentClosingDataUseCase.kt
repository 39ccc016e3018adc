/*
 * Exposes the repository's stream of closing data for one appointment, adding no checks or
 * mapping. The FlowableUseCase base is given the work executor and the UI scheduler.
 */
package com.elravia.telemed.components.appointment_close.domain.interactor

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentClosingData
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowAppointmentClosingDataUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentCloseRepository: IAppointmentCloseRepository
) : FlowableUseCase<AppointmentClosingData, FlowAppointmentClosingDataUseCase.Params>(
    workThreadExecutor,
    scheduler
) {
    /**
     * Returns the repository's Flowable as it is, so every emission, error and completion reaches
     * the caller unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<AppointmentClosingData> {
        return appointmentCloseRepository.flowAppointmentClosingDataById(params.appointmentId)
    }

    /**
     * Can be built only through buildParams, because the constructor is private.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun buildParams(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
