/*
 * Asks the summary repository to create a summary for one appointment and exposes the result as a
 * Completable, which signals only completion or an error. CreateSummaryUseCase gets its executor
 * and scheduler by injection and hands both to CompletableUseCase. Callers build a Params through
 * its factory, and the base class passes those Params to buildUseCaseObservable.
 */
package com.elravia.telemed.components.appointments.domain.interactor.summary

import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class CreateSummaryUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val summaryRepository: ISummaryRepository
) : CompletableUseCase<CreateSummaryUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Returns the repository's Completable as it is, with no error handling here, so any failure
     * from createSummary reaches the subscriber unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return summaryRepository.createSummary(params.appointmentId, params.summary)
    }

     /**
      * Because the constructor is private, create is the only way to build Params. Both values are
      * non-null Kotlin types, so both must be supplied.
      */
     class Params private constructor(val appointmentId: String,
                                 val summary: Summary) {
        companion object {

            fun create(appointmentId: String,
                       summary: Summary): Params {
                return Params(appointmentId, summary)
            }
        }
    }
}
