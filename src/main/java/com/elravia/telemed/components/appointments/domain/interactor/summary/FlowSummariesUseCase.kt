/*
 * Streams the list of summaries for one appointment by returning the repository's Flowable, so
 * each list the repository emits reaches subscribers as it arrives. The injected executor and
 * scheduler go straight to FlowableUseCase, which takes Params from callers and builds the stream
 * through buildUseCaseObservable.
 */
package com.elravia.telemed.components.appointments.domain.interactor.summary

import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowSummariesUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val summaryRepository: ISummaryRepository
) : FlowableUseCase<List<Summary>, FlowSummariesUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<Summary>> {
        // No mapping or filtering is applied, so each emitted list, including an empty one, is
        // passed through exactly as flowSummaries produced it.
        return summaryRepository.flowSummaries(params.appointmentId)
    }

     /**
      * Only flowSummaries can build Params, since the constructor is private.
      */
     class Params private constructor(val appointmentId: String) {
        companion object {

            fun flowSummaries(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
