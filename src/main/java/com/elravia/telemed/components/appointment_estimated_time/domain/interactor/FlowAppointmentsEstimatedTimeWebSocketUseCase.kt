/*
 * Exposes the repository's web-socket stream of appointment estimated times as a use case that
 * takes no parameters. It hands a socket executor and an IO scheduler to the FlowableUseCase base
 * class. Each emission is a whole list of estimated times.
 */
package com.elravia.telemed.components.appointment_estimated_time.domain.interactor

import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime
import com.elravia.telemed.components.appointment_estimated_time.domain.repository.IAppointmentEstimatedTimeRepository
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowAppointmentsEstimatedTimeWebSocketUseCase @Inject constructor(
    workThreadExecutor: SocketThreadExecutor, scheduler: IOWorkThreadScheduler,
    @Repository private val appointmentEstimatedTimeRepository: IAppointmentEstimatedTimeRepository
) : FlowableUseCase<List<AppointmentEstimatedTime>, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<List<AppointmentEstimatedTime>> {
        // The repository Flowable is returned with no mapping, filtering or error handling added
        // in this method.
        return appointmentEstimatedTimeRepository.flowAppointmentsEstimatedTimeWebSocket()
    }
}
