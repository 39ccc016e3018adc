/*
 * Use case that forwards a string parameter to getWebSocketQueuesSizes on the repository. That
 * parameter is named userId there. Like GetQueuesSizesUseCase, it emits no values, only completion
 * or an error. How it is executed and scheduled is left to CompletableUseCase.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class GetWebSocketQueuesSizesUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @param:Repository private val appointmentQueueRepository: IAppointmentQueueRepository
) : CompletableUseCase<String>(workThreadExecutor, scheduler) {
    /**
     * The params string is passed through unchecked; an empty or wrong id is handled, if at all,
     * by the repository.
     */
    override fun buildUseCaseObservable(params: String): Completable {
        return appointmentQueueRepository.getWebSocketQueuesSizes(params)
    }
}
