/*
 * Runs a one-shot request for the enforced appointment, which needs no input, by delegating to the
 * fetching repository and passing its single String result straight through. The work-thread
 * executor and UI-thread scheduler are handed to the SingleUseCase base class, which decides how
 * and where the Single is run.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class FetchEnforcedAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentFetchingRepository: IAppointmentFetchingRepository) : SingleUseCase<String, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Single<String> {
        return appointmentFetchingRepository.fetchEnforcedAppointment()
    }
}
