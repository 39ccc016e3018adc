/*
 * Sets a conversation's status through the repository and reports only success or failure. The
 * caller supplies the conversation id in Params. The repository's updated result is discarded.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

/**
 * confirm SIP join by marking the conversation as in progress
 */
class SipConfirmConversationJoinUseCase @Inject constructor(threadExecutor: WorkThreadExecutor,
                                                            scheduler: UIThreadScheduler,
                                                            @Repository private val conversationRepository: IConversationRepository
) : CompletableUseCase<SipConfirmConversationJoinUseCase.Params>(threadExecutor, scheduler) {

    /**
     * updateConversation takes the conversation id and a numeric status code. ignoreElement drops
     * its emitted value, so a repository error is the only failure path.
     */
    public override fun buildUseCaseObservable(params: Params): Completable {
        // 7 is the "in progress" conversation status
        return conversationRepository.updateConversation(
                params.conversationId,
                7
        ).ignoreElement()
    }

    class Params private constructor(val conversationId: Int) {

        companion object {
            /**
             * Params has a private constructor, and this named-argument factory is its only
             * creator.
             */
            fun sipConfirmJoinConversation(conversationId: Int): Params {
                return Params(conversationId = conversationId)
            }
        }
    }
}
