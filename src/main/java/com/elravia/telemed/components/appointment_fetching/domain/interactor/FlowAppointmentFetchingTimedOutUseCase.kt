/*
 * Streams String events from the repository that signal a timed-out fetch for one appointment,
 * chosen by the id carried in Params. Unlike the other fetching use cases here, it gives the
 * FlowableUseCase base class a SocketThreadExecutor instead of the work-thread executor, so
 * changing that executor changes where this stream's work is handed.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowAppointmentFetchingTimedOutUseCase @Inject constructor(
    threadThreadExecutor: SocketThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentFetchingRepository: IAppointmentFetchingRepository)
    : FlowableUseCase<String, FlowAppointmentFetchingTimedOutUseCase.Params>(threadThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<String> {
        return appointmentFetchingRepository.flowAppointmentFetchingTimedOut(params.appointmentId)
    }

    /**
     * Only flowFetchingTimedOut can create Params.
     */
    class Params private constructor(val appointmentId: String) {

        companion object {
            fun flowFetchingTimedOut(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }

}
