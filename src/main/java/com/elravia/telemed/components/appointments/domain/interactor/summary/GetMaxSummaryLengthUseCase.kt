/*
 * Produces the maximum summary length to allow. The value is read from the repository's
 * configuration, and the BuildConfig default is used when that read fails. The result is never
 * less than the length the summary already has. buildUseCaseObservable builds the Single from the
 * Params a caller supplies, and the executor and scheduler go to SingleUseCase.
 */
package com.elravia.telemed.components.appointments.domain.interactor.summary

import com.elravia.telemed.components.BuildConfig
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetMaxSummaryLengthUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val repository: ISummaryRepository) :
        SingleUseCase<Int, GetMaxSummaryLengthUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Int> {
        return repository.getConfigMaxSummaryLength()
                .onErrorResumeNext { Single.fromCallable { BuildConfig.MAX_SUMMARY_DEFAULT_LENGTH } }
                // this is a special use case the number cannot lower that the current summary length.
                .map { maxOf(it, params.currentSummaryLength) }
    }

     /**
      * The private constructor leaves get as the only way to build Params.
      */
     class Params private constructor(val currentSummaryLength: Int) {
        companion object {
            fun get(currentSummaryLength: Int): Params {
                return Params(currentSummaryLength)
            }
        }
    }
}
