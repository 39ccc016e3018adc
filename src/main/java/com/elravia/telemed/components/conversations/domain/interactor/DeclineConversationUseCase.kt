/*
 * Declines one conversation by asking the repository to update it with the fixed value 2. It
 * returns the conversation the repository gives back.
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

class DeclineConversationUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val conversationRepository: IConversationRepository
) : SingleUseCase<Conversation, DeclineConversationUseCase.Params>(
    workThreadExecutor,
    scheduler
) {
    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        // Unlike EndConversationUseCase, this does not check the current status, so the value is
        // sent whatever state the conversation is in.
        return conversationRepository.updateConversation(params.conversationId, 2)
    }

    /**
     * The private constructor forces callers through declineConversation, which only wraps the id.
     */
    class Params private constructor(val conversationId: Int) {
        companion object {
            fun declineConversation(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }
}
