/*
 * Updates a conversation's status through the repository and emits the updated Conversation as a
 * Single. The conversation id and status are plain integers in Params, passed through unchecked,
 * and their meaning rests with the repository.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Single
import javax.inject.Inject

class UpdateConversationUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                    scheduler: UIThreadScheduler,
                                                    @Repository private val conversationRepository: IConversationRepository) : SingleUseCase<Conversation, UpdateConversationUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        // Any error from updateConversation ends the returned Single; nothing is retried or mapped
        // here.
        return conversationRepository.updateConversation(params.conversationId, params.status);
    }

    /**
     * The private constructor means Params come only from updateConversation.
     */
    class Params private constructor(val conversationId: Int, val status: Int) {
        companion object {
            fun updateConversation(conversationId: Int, status: Int): Params {
                return Params(conversationId, status)
            }
        }
    }
}
