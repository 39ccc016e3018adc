/*
 * Asks the appointment card repository to load more cards for a list type and returns its
 * Completable, so no cards are emitted here. Params carries nextPageCount, appointmentCount and
 * listType, and the IO scheduler goes to the base class.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class RequestNextAppointmentCardListUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioWorkThreadScheduler: IOWorkThreadScheduler,
        @param:Repository
        private val appointmentCardRepository: IAppointmentCardRepository
) : CompletableUseCase<RequestNextAppointmentCardListUseCase.Params>(workThreadExecutor, ioWorkThreadScheduler) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        // The arguments are passed by position, so their order must match
        // getNextAppointmentCardList: nextPageCount, then appointmentCount, then listType.
        // Swapping the two Ints would still compile.
        return appointmentCardRepository.getNextAppointmentCardList(params.nextPageCount, params.appointmentCount, params.listType)
    }

    /**
     * Neither Int is range-checked, so zero or negative values reach the repository unchanged.
     * load is the only way to build Params.
     */
    class Params private constructor(
            val nextPageCount: Int,
            val appointmentCount: Int,
            val listType: String) {
        companion object {
            fun load(nextPageCount: Int, appointmentCount: Int, listType: String): Params {
                return Params(nextPageCount, appointmentCount, listType)
            }
        }
    }
}
