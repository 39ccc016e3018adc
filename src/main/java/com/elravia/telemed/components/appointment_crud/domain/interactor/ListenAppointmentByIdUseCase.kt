/*
 * Turns the current user's stream of appointment updates into a stream of freshly loaded
 * appointments for one ID. Updates are filtered by ID. Each match triggers a repository load, and
 * the loaded appointment is saved back through the same repository before it is emitted. The base
 * use case is given the I/O work-thread scheduler.
 */
package com.elravia.telemed.components.appointment_crud.domain.interactor

import com.elravia.telemed.components.appointment_crud.domain.model.AppointmentUpdate
import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class ListenAppointmentByIdUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @Repository
        appointmentCrudRepository: IAppointmentCrudRepository,
        val sessionManager: IJwtSessionManager) : FlowableUseCase<Appointment, ListenAppointmentByIdUseCase.Params>(workThreadExecutor, scheduler) {

    private val appointmentCrudRepository: IAppointmentCrudRepository = appointmentCrudRepository

    class Params private constructor(val appointmentId: String) {

        companion object {

            /**
             * The constructor is private, so this factory is the only way to create Params.
             */
            fun listen(appointmentId: String) = Params(appointmentId)
        }
    }

    override fun buildUseCaseObservable(params: Params): Flowable<Appointment> {
        // The session must hold a user ID when the stream is built, otherwise !! throws
        // NullPointerException. Only appointmentId is compared, so status, version and
        // statusUpdate do not decide which updates pass. switchMap drops an unfinished load or
        // save when a newer matching update arrives: for updates "a" then "a" in quick succession,
        // only the second reload is emitted.
        return appointmentCrudRepository.listenAppointment(sessionManager.userId!!)
                .filter { appointmentUpdate: AppointmentUpdate -> appointmentUpdate.appointmentId == params.appointmentId }
                .switchMap { appointmentUpdate ->
                    appointmentCrudRepository.loadAppointment(appointmentUpdate.appointmentId)
                            .flatMap { appointment ->
                                appointmentCrudRepository.saveAppointment(appointment)
                                        .toSingle { appointment }
                            }
                            .toFlowable()
                }
    }
}
