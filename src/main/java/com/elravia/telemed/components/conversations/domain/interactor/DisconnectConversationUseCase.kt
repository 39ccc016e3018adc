/*
 * Disconnects one conversation by asking the repository to update it with the fixed value 3. It
 * emits the conversation the repository returns.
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

class DisconnectConversationUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val conversationRepository: IConversationRepository
) : SingleUseCase<Conversation, DisconnectConversationUseCase.Params>(
    workThreadExecutor,
    scheduler
) {
    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        // This does not check the current status first and sends nothing to the video channel;
        // EndConversationUseCase does both.
        return conversationRepository.updateConversation(params.conversationId, 3)
    }

    /**
     * Params is built only through disconnectConversation, since the constructor is private; the
     * id is passed through unchanged.
     */
    class Params private constructor(val conversationId: Int) {
        companion object {
            fun disconnectConversation(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }
}
