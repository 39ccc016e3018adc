/*
 * Loads one appointment by ID as a single result and saves it through the same repository before
 * emitting it. The base use case is given the UI-thread scheduler, whereas the listening use case
 * gets the I/O one.
 */
package com.elravia.telemed.components.appointment_crud.domain.interactor

import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Single
import javax.inject.Inject

class LoadAppointmentUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        private @Repository
        val appointmentCrudRepository: IAppointmentCrudRepository) : SingleUseCase<Appointment, LoadAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    class Params private constructor(val appointmentId: String) {

        companion object {

            /**
             * The constructor is private, so this factory is the only way to create Params.
             */
            fun load(appointmentId: String) = Params(appointmentId)
        }
    }

    override fun buildUseCaseObservable(params: Params): Single<Appointment> {

        // toSingle emits the loaded appointment only after the save completes. A failed load or
        // save ends the Single with that error, and no appointment is emitted.
        return appointmentCrudRepository.loadAppointment(params.appointmentId)
                .flatMap { appointment ->
                    appointmentCrudRepository.saveAppointment(appointment)
                            .toSingle { appointment }
                }
    }
}
