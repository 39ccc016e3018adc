/*
 * Creates an appointment by passing the wrapped input to the repository and returning its
 * Completable. The executor and UI scheduler are only handed up to CompletableUseCase. Callers
 * build Params through the createAppointment factory, because the constructor is private.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.ineractor

import com.elravia.telemed.components.appointment_create_patient.domain.model.CreateAppointmentInput
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class CreateAppointmentUseCase @Inject constructor(
    @Repository private val createAppointmentRepository: ICreateAppointmentRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : CompletableUseCase<CreateAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Adds no logic of its own: the repository's Completable, including any error it emits, is
     * returned unchanged.
     */
    public override fun buildUseCaseObservable(params: Params): Completable {
        return createAppointmentRepository.createAppointment(params.inputCreate)
    }

    /**
     * The private constructor leaves createAppointment in the companion as the only way to build
     * Params.
     */
    class Params private constructor(val inputCreate: CreateAppointmentInput) {
        companion object {
            fun createAppointment(
                inputCreate: CreateAppointmentInput
            ) = Params(
                inputCreate
            )
        }
    }
}
