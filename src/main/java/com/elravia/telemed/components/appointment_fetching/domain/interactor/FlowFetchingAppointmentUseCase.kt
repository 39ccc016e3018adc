/*
 * Exposes the appointment currently being fetched as a long-lived stream of domain Appointment
 * values taken straight from the repository, with no input needed.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowFetchingAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentFetchingRepository: IAppointmentFetchingRepository)
    : FlowableUseCase<Optional<Appointment>, Unit>(workThreadExecutor, scheduler) {

    /**
     * Subscribers must handle an empty Optional rather than expect a null, since RxJava 2 streams
     * cannot emit null.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<Optional<Appointment>> {
        return appointmentFetchingRepository.flowFetchingAppointment()
    }

}
