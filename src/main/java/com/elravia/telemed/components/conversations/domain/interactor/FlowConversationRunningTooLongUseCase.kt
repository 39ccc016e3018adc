/*
 * Hands out the repository's Long stream for a single conversation, chosen by the id carried in
 * Params. The use case adds no logic of its own, so the values, their timing and any errors all
 * come from the repository.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowConversationRunningTooLongUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val conversationRepository: IConversationRepository
) : FlowableUseCase<Long, FlowConversationRunningTooLongUseCase.Params>(
    workThreadExecutor, scheduler
) {

    /**
     * The constructor is private, so a Params can only be built through updates(), which passes
     * the id through unchanged.
     */
    class Params private constructor(val conversationId: Int) {
        companion object {
            fun updates(conversationId: Int) = Params(conversationId)
        }
    }

    override fun buildUseCaseObservable(params: Params): Flowable<Long> {
        // The Flowable is returned as is, so this layer adds no mapping, filtering or backpressure
        // choice.
        return conversationRepository.flowConversationRunningToLong(params.conversationId)
    }
}
