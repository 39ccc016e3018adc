/*
 * Updates a prescription of an appointment through the prescriptions repository and reports only
 * completion or error, with no updated Prescription returned. Params come only from update, and
 * the executor and the UI thread scheduler are passed to the base class unchanged.
 */
package com.elravia.telemed.components.appointments.domain.interactor.prescriptions

import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class UpdatePrescriptionUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IPrescriptionsRepository
) : CompletableUseCase<UpdatePrescriptionUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Unlike the create use case, which yields a Prescription, this hands params.prescription to
     * the repository and returns its Completable, so callers see only success or failure.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.updatePrescription(params.appointmentId, params.prescription)
    }

    class Params private constructor(val appointmentId: String, val prescription: Prescription) {
        companion object {
            fun update(appointmentId: String, prescription: Prescription): Params {
                return Params(appointmentId, prescription)
            }
        }
    }
}
