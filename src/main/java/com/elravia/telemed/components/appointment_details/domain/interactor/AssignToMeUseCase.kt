/*
 * Assigns an appointment to a given user through the repository, as a Completable use case. Params
 * carry both the appointment id and the user id and can only be built through the assign factory.
 * buildUseCaseObservable passes them on in that order. Like the group variant, it depends on the
 * concrete data-layer repository, not the qualified repository interface.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class AssignToMeUseCase @Inject constructor(
    private val appointmentDetailsRepository: AppointmentDetailsRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : CompletableUseCase<AssignToMeUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentDetailsRepository.assignToMe(params.appointmentId, params.userId)
    }

    class Params private constructor(val appointmentId: String, val userId: String) {
        companion object {
            fun assign(appointmentId: String, userId: String): Params {
                return Params(appointmentId, userId)
            }
        }
    }
}
