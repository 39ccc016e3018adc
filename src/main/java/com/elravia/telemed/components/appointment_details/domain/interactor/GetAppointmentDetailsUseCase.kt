/*
 * Fetches the details of one appointment once, as a Single, by passing the String id straight to
 * the repository's getAppointmentDetails. Unlike the flowing variant, the result is a plain
 * AppointmentDetails rather than an Optional. The base class is built with the UI-thread
 * scheduler.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetAppointmentDetailsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentDetailsRepository: IAppointmentDetailsRepository
) : SingleUseCase<AppointmentDetails, String>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: String): Single<AppointmentDetails> {
        return appointmentDetailsRepository.getAppointmentDetails(params)
    }
}
