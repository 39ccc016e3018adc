/*
 * Tells the repository to keep fetching the appointment with the given id and finishes as a
 * Completable with no value. Params can be built only through its companion factory, and it
 * carries the id unchanged.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class KeepFetchingAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentFetchingRepository: IAppointmentFetchingRepository
) : CompletableUseCase<KeepFetchingAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Completion or error comes straight from the repository's Completable, with no retry or
     * mapping added here.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentFetchingRepository.keepFetchingAppointment(params.appointmentId)
    }

    /**
     * The private constructor forces callers through keepFetchingAppointment.
     */
    class Params private constructor(val appointmentId: String) {

        companion object {
            fun keepFetchingAppointment(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
