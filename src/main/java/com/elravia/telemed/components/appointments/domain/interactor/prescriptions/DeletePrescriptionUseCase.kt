/*
 * Deletes one prescription of an appointment through the prescriptions repository and reports only
 * completion or error. The caller builds Params with delete, and the base use case gets the
 * executor and the UI thread scheduler as given.
 */
package com.elravia.telemed.components.appointments.domain.interactor.prescriptions

import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class DeletePrescriptionUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IPrescriptionsRepository
) : CompletableUseCase<DeletePrescriptionUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The appointment is identified by a String and the prescription by an Int. Both go straight
     * to the repository, whose Completable is returned as is.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.deletePrescription(params.appointmentId, params.prescriptionId)
    }

    class Params private constructor(val appointmentId: String, val prescriptionId: Int) {
        companion object {
            fun delete(appointmentId: String, prescriptionId: Int): Params {
                return Params(appointmentId, prescriptionId)
            }
        }
    }
}
