/*
 * Loads the operation hours for one contract. Params carries the contract id, and
 * buildUseCaseObservable passes it to the repository and returns the resulting Single of Calendar
 * untouched. The executor and UI scheduler only go up to SingleUseCase.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.ineractor

import com.elravia.telemed.components.appointment_create_patient.domain.model.Calendar
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetOperationHoursUseCase @Inject constructor(
    @Repository private val createAppointmentRepository: ICreateAppointmentRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : SingleUseCase<Calendar, GetOperationHoursUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Nothing here checks contractId, so any value, including zero or a negative, reaches the
     * repository as given.
     */
    override fun buildUseCaseObservable(params: Params): Single<Calendar> {
        return createAppointmentRepository.getOperationHours(params.contractId)
    }

    /**
     * Params can only be built through load, because the constructor is private.
     */
    class Params private constructor(val contractId: Int) {
        companion object {
            fun load(
                contractId: Int
            ) = Params(
                contractId
            )
        }
    }
}
