/*
 * Reads the closing data for one appointment once, as a Single, directly from the repository. This
 * is the same repository read that the close and cancel use cases validate before they act.
 */
package com.elravia.telemed.components.appointment_close.domain.interactor

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentClosingData
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetAppointmentClosingDataUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentCloseRepository: IAppointmentCloseRepository
) : SingleUseCase<AppointmentClosingData, GetAppointmentClosingDataUseCase.Params>(
    workThreadExecutor,
    scheduler
) {
    /**
     * Passes the repository's Single through unchanged, so a failed read reaches the subscriber as
     * its error.
     */
    override fun buildUseCaseObservable(params: Params): Single<AppointmentClosingData> {
        return appointmentCloseRepository.getAppointmentClosingDataById(params.appointmentId)
    }

    /**
     * The private constructor leaves buildParams as the only way to create Params.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun buildParams(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
