/*
 * Asks the appointment card repository for a further page of search results and reports only
 * completion or failure, since the result is a Completable that carries no cards. Callers build
 * Params through load and give them to the base use case, which calls buildUseCaseObservable. The
 * executor and the IO work scheduler are handed to the base class unchanged.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class RequestNextSearchAppointmentCardListUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioWorkThreadScheduler: IOWorkThreadScheduler,
        @Repository
        private val appointmentCardRepository: IAppointmentCardRepository)
    : CompletableUseCase<RequestNextSearchAppointmentCardListUseCase.Params>(workThreadExecutor, ioWorkThreadScheduler) {

    /**
     * Hands the four values to the repository in positional order. nextPageCount and
     * appointmentCount are both Int, and query and listType are both String, so swapping either
     * pair would still compile.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentCardRepository
            .getNextSearchAppointmentCardList(
                params.nextPageCount,
                params.appointmentCount,
                params.query,
                params.listType)
    }

    class Params private constructor(val nextPageCount: Int,
                                    val appointmentCount: Int,
                                    val query: String,
                                    val listType: String) {
        companion object {
            fun load(nextPageCount: Int, appointmentCount: Int, query: String,
                     listType: String): Params {
                return Params(nextPageCount, appointmentCount, query, listType)
            }
        }
    }
}
