/*
 * Creates a prescription for an appointment through the prescriptions repository and yields the
 * resulting Prescription as a Single. Params are built only through create, and the base use case
 * receives the executor and the UI thread scheduler unchanged.
 */
package com.elravia.telemed.components.appointments.domain.interactor.prescriptions

import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class CreatePrescriptionUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IPrescriptionsRepository
) : SingleUseCase<Prescription, CreatePrescriptionUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The emitted Prescription is whatever the repository's Single produces, not
     * params.prescription itself. The repository's Single is returned as is, so its errors reach
     * the caller unaltered.
     */
    override fun buildUseCaseObservable(params: Params): Single<Prescription> {
        return repository.createPrescription(
            params.appointmentId,
            params.prescription
        )
    }

    class Params private constructor(val appointmentId: String, val prescription: Prescription) {
        companion object {
            fun create(appointmentId: String, prescription: Prescription): Params {
                return Params(appointmentId, prescription)
            }
        }
    }
}
