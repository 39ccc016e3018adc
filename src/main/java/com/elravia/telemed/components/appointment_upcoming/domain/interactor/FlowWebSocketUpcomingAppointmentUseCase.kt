/*
 * Runs the repository's upcoming-appointment socket stream for one user as a Completable use case
 * on the given executor and scheduler. The repository returns a Completable, so subscribers learn
 * only about completion or error and never receive the appointment lists.
 */
package com.elravia.telemed.components.appointment_upcoming.domain.interactor

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class FlowWebSocketUpcomingAppointmentUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                                  scheduler: UIThreadScheduler,
                                                                  @Repository private val upcomingAppointmentRepository: IUpcomingAppointmentRepository) : CompletableUseCase<FlowWebSocketUpcomingAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Completable {
        return upcomingAppointmentRepository.flowWebSocketUpcomingAppointmentByUserId(params.userId)
    }

    /**
     * The constructor is private, so callers build a Params only through load.
     */
    class Params private constructor(val userId: String) {
        companion object {
            fun load(userId: String) : Params {
               return Params(userId)
            }
        }
    }
}
