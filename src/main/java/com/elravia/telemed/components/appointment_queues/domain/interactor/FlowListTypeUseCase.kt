/*
 * Streams the current list type string from the appointment queue repository. It hands
 * SocketThreadExecutor, rather than the general work executor, and the UI scheduler to
 * FlowableUseCase.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowListTypeUseCase @Inject constructor(@Repository
                                              private val switchQueueRepository: IAppointmentQueueRepository,
                                              threadThreadExecutor: SocketThreadExecutor,
                                              scheduler: UIThreadScheduler)
    : FlowableUseCase<String, Unit>(threadThreadExecutor, scheduler) {

    /**
     * The parameter is Unit because no input is needed; each list type string is passed through
     * unmapped.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<String> {
        return switchQueueRepository.flowListType()
    }
}
