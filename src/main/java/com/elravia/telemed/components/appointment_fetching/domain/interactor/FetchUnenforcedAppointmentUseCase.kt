/*
 * Requests one appointment in unenforced mode. A caller builds Params through the companion
 * factory, and the use case forwards that id to the repository and emits the single String it
 * returns.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class FetchUnenforcedAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentFetchingRepository: IAppointmentFetchingRepository
) : SingleUseCase<String, FetchUnenforcedAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<String> {
        return appointmentFetchingRepository.fetchUnenforcedAppointment(params.appointmentId)
    }

    /**
     * The private constructor leaves fetchUnenforcedAppt as the only way to build Params; the id
     * is not checked, so an empty id reaches the repository as is.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun fetchUnenforcedAppt(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }

}
