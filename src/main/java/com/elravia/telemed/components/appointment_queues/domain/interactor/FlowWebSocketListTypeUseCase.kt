/*
 * Streams the list type from the repository's web socket source, handing SocketThreadExecutor and
 * the UI scheduler to FlowableUseCase.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowWebSocketListTypeUseCase @Inject constructor(
    @Repository private val appointmentQueueRepository: IAppointmentQueueRepository,
    threadThreadExecutor: SocketThreadExecutor,
    scheduler: UIThreadScheduler
) : FlowableUseCase<String, Void?>(threadThreadExecutor, scheduler) {

    /**
     * Because params is typed Void?, null is the only value callers can pass; it is ignored, and
     * the result of flowWebSocketListType is returned as is.
     */
    override fun buildUseCaseObservable(params: Void?): Flowable<String> {
        return appointmentQueueRepository.flowWebSocketListType()
    }
}
