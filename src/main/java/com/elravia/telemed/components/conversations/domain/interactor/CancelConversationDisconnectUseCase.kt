/*
 * Asks the repository to cancel the pending disconnect of one conversation and passes its
 * Completable straight through. The use case adds no logic of its own; thread switching comes from
 * CompletableUseCase.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class CancelConversationDisconnectUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val repository: IConversationRepository
) : CompletableUseCase<CancelConversationDisconnectUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The repository is not called again here, so the caller decides whether to retry after an
     * error.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.cancelDisconnect(params.conversationId)
    }

    /**
     * Built only via cancel(), because the constructor is private.
     */
    class Params private constructor(val conversationId: Int) {

        companion object {
            fun cancel(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }

}
