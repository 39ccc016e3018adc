/*
 * Releases the appointment with the given id through the repository and reports only completion or
 * an error as a Completable. Callers must build Params through unfetchAppointment, the only way to
 * create one, and the id reaches the repository unchanged.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class UnfetchAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentFetchingRepository: IAppointmentFetchingRepository)
    : CompletableUseCase<UnfetchAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The repository's result, success or failure, is returned as is, with no retry or mapping
     * here.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentFetchingRepository.unfetchAppointment(params.appointmentId)
    }


    class Params private constructor(val appointmentId: String) {

        companion object {
            fun unfetchAppointment(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }

}
