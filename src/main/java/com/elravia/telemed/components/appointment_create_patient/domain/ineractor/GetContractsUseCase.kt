/*
 * Fetches the contracts available for appointment creation as a Single, taken straight from the
 * repository. The executor and UI scheduler are only passed up to SingleUseCase.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.ineractor

import com.elravia.telemed.components.appointment_create_patient.domain.model.ContractConnection
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetContractsUseCase @Inject constructor(
    @Repository private val createAppointmentRepository: ICreateAppointmentRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : SingleUseCase<ContractConnection, Unit>(workThreadExecutor, scheduler) {

    /**
     * The Unit parameter means callers cannot vary the query. The repository's Single, success or
     * error, is returned as is.
     */
    override fun buildUseCaseObservable(params: Unit): Single<ContractConnection> {
        return createAppointmentRepository.getContracts()
    }
}
