/*
 * Wraps loadResendPdfSummary for one appointment id as a CompletableUseCase. The repository's
 * Completable is returned unchanged, so its completion and errors reach the subscriber directly.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class LoadResendPdfSummary @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository val repository: IChatRepository
) : CompletableUseCase<LoadResendPdfSummary.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        return repository.loadResendPdfSummary(
            params.appointmentId
        )
    }

    /**
     * The private constructor forces callers through load, as with every Params class in this
     * package.
     */
    class Params private constructor(
        val appointmentId: String
    ) {
        companion object {
            fun load(appointmentId: String): Params =
                Params(
                    appointmentId
                )
        }
    }
}
