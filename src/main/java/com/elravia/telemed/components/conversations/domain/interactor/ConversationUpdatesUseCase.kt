/*
 * Turns network reconnections into fresh status reads for one conversation and merges them with
 * the repository's own stream of conversation updates. Each time connectivity comes back, the
 * conversation is fetched once and reduced to its id and status. A caller that missed pushes while
 * offline can use this to catch up.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class ConversationUpdatesUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository
    private val conversationRepository: IConversationRepository,
    private val networkProvider: NetworkProvider
) : FlowableUseCase<ConversationUpdate, ConversationUpdatesUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<ConversationUpdate> {
        // Because of distinctUntilChanged and the filter, a fetch happens only on a change to true
        // (or a first true), not on every repeated online signal. A failure from getConversation
        // ends the whole merged stream.
        return networkProvider.subscribeToNetworkState()
            .distinctUntilChanged()
            .filter { it }
            .flatMapSingle {
                // flatMapSingle can run overlapping fetches if connectivity flaps quickly, and
                // their results may arrive in any order.
                conversationRepository.getConversation(params.conversationId)
            }
            .map {
                ConversationUpdate(
                    conversationId = params.conversationId,
                    status = it.status
                )
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(conversationRepository.flowConversations())
    }

    class Params private constructor(val conversationId: Int) {
        companion object {
            fun updates(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }
}
