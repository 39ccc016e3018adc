/*
 * Builds a Completable that asks the appointment card repository to clear stored data for one list
 * type. It runs through CompletableUseCase with a work-thread executor and an IO scheduler.
 * Callers build Params with load, and the use case only forwards the list type.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

/**
 * The executor and scheduler go straight to the base class and are not kept in fields here.
 */
class ClearDatabaseUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @param:Repository private val appointmentCardRepository: IAppointmentCardRepository
) : CompletableUseCase<ClearDatabaseUseCase.Params>(workThreadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        // The list type reaches the repository unchanged, so an empty or unknown value is not
        // checked at this point.
        return appointmentCardRepository.clearDatabase(params.listType)
    }

    /**
     * The private constructor makes load the only way to create Params from outside.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }

}
