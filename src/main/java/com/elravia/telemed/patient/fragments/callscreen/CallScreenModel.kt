/*
 * Ties the ringing screen's accept, decline and status listening to one conversation id injected
 * at construction. It turns each use case's observer callbacks into the plain success, failure and
 * status lambdas the presenter passes in. The presenter starts the status listener from its init
 * block and calls dispose from onDestroy, which disposes all three use cases together.
 */
package com.elravia.telemed.patient.fragments.callscreen

import com.elravia.telemed.components.conversations.domain.interactor.AcceptConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import javax.inject.Inject
import javax.inject.Named

class CallScreenModel @Inject constructor(
    @Named("conversationId") private val conversationId: Int,
    private val acceptConversationUseCase: AcceptConversationUseCase,
    private val declineConversationUseCase: DeclineConversationUseCase,
    private val conversationUpdatesUseCase: ConversationUpdatesUseCase
) : CallScreenContract.Model {

    override fun acceptCall(success: () -> Unit, failure: (Throwable) -> Unit) {
        // Only success or failure reaches the caller; the Conversation the use case returns is
        // dropped.
        acceptConversationUseCase(object : BaseSingleObserver<Conversation>() {
            override fun onSuccess(data: Conversation) = success()
            override fun onError(error: Throwable) = failure(error)
        }, AcceptConversationUseCase.Params.acceptConversation(conversationId))
    }

    override fun declineCall(success: () -> Unit, failure: (Throwable) -> Unit) {
        declineConversationUseCase(object : BaseSingleObserver<Conversation>() {
            override fun onSuccess(data: Conversation) = success()
            override fun onError(error: Throwable) = failure(error)
        }, DeclineConversationUseCase.Params.declineConversation(conversationId))
    }

    override fun listenConversationStatus(onStatus: (Int) -> Unit) {
        // Disposes whatever this use case was running before subscribing again, so a repeated call
        // does not add a second listener beside the first.
        conversationUpdatesUseCase.dispose()
        // The stream carries every conversation's updates; only this one's are passed on.
        conversationUpdatesUseCase(object : BaseFlowableSubscriber<ConversationUpdate>() {
            override fun onNext(data: ConversationUpdate) {
                // For example, with conversationId 5, an update for conversation 7 is skipped. The
                // status is passed on as the raw Int, which the presenter compares with its
                // ringing status.
                if (data.conversationId == conversationId) onStatus(data.status)
            }
        }, ConversationUpdatesUseCase.Params.updates(conversationId))
    }

    /**
     * Called from the presenter's onDestroy. It stops the status listener along with any accept or
     * decline still running.
     */
    override fun dispose() {
        acceptConversationUseCase.dispose()
        declineConversationUseCase.dispose()
        conversationUpdatesUseCase.dispose()
    }
}
