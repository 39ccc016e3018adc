/*
 * Exposes the prescriptions of one appointment as a Flowable of lists taken directly from the
 * repository, so a subscriber may get a new list each time the repository emits one. Params are
 * built only through flow, and the executor and the UI thread scheduler go to the base class
 * unchanged.
 */
package com.elravia.telemed.components.appointments.domain.interactor.prescriptions

import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowPrescriptionsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IPrescriptionsRepository
) : FlowableUseCase<List<Prescription>, FlowPrescriptionsUseCase.Params>(
    workThreadExecutor, scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<Prescription>> {
        return repository.flowPrescriptions(params.appointmentId)
    }

    /**
     * Holds only the appointment id, and the private constructor leaves flow as the sole way to
     * build it.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun flow(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
