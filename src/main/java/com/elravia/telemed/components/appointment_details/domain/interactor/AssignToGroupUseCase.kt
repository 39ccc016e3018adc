/*
 * Assigns an appointment to a group through the repository, as a Completable use case. The caller
 * builds Params only through the assign factory and hands them to the CompletableUseCase base,
 * which is built with the work executor and the UI-thread scheduler. buildUseCaseObservable then
 * passes just the appointment id on to the repository.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class AssignToGroupUseCase @Inject constructor(
    private val appointmentDetailsRepository: AppointmentDetailsRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : CompletableUseCase<AssignToGroupUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentDetailsRepository.assignToGroup(params.appointmentId)
    }

    /**
     * The private constructor means assign is the only way to create Params.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun assign(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
