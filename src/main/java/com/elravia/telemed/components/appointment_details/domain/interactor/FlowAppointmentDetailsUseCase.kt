/*
 * Exposes the repository's stream of details for one appointment id as a Flowable use case. Each
 * emission is wrapped in an Optional, so subscribers must handle an empty value for a missing
 * appointment. Unlike the use cases beside it that take the UI-thread scheduler, this one passes
 * the IO work-thread scheduler to its base class.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

open class FlowAppointmentDetailsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    @Repository private val appointmentRepository: IAppointmentDetailsRepository
) : FlowableUseCase<Optional<AppointmentDetails>, String>(workThreadExecutor, scheduler) {

    /**
     * The raw String parameter is the appointment id itself; no Params wrapper is used.
     */
    override fun buildUseCaseObservable(params: String): Flowable<Optional<AppointmentDetails>> {
        return appointmentRepository.flowAppointmentDetails(params)
    }
}
