/*
 * Looks up an appointment's details in the injected repository and emits only its integer status,
 * using the String parameter as the lookup key; threading comes from the SingleUseCase base built
 * from the work executor and UI scheduler.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetAppointmentStatusUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val appointmentDetailsRepository: IAppointmentDetailsRepository) : SingleUseCase<Int, String>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: String): Single<Int> {
        // Any error from the repository reaches the subscriber unchanged, because map only runs on
        // success.
        return appointmentDetailsRepository.getAppointmentDetails(params)
                .map { appointmentDetails -> appointmentDetails.status }
    }
}
