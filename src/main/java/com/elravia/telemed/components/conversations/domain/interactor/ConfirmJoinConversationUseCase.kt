/*
 * Confirms that the current user joined a conversation. It fetches the conversation and, if one of
 * three rules holds, sets its status to IN_PROGRESS through the repository. Otherwise it returns
 * the fetched conversation unchanged. The rules compare the conversation's initiator and status
 * with the user id and user type from the JWT session manager.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationInitiatorType
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class ConfirmJoinConversationUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        private val sessionManager: IJwtSessionManager,
        @Repository private val conversationRepository: IConversationRepository
) : SingleUseCase<Conversation, ConfirmJoinConversationUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The user id and user type are read inside flatMap, so they reflect the session when the
     * fetch emits, not when the chain was built.
     */
    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        return conversationRepository.getConversation(params.conversationId)
                .flatMap { conversation ->
                    if (shouldConfirm(conversation)) {
                        conversationRepository.updateConversation(params.conversationId, ConversationStatus.IN_PROGRESS)
                    } else {
                        // No write happens on this path, so the emitted conversation keeps
                        // whatever status the server returned.
                        Single.just(conversation)
                    }
                }
    }

    /**
     * Any one of three cases is enough: the user is the initiator and the status is CONNECTING, or
     * the initiator type is DIALER, or it is FUTURE_APPOINTMENT_CONSENT_DIALER and the user is a
     * clinician. For example, a PARTICIPANT-initiated conversation in CONNECTING started by
     * someone else returns false, and so does a consent-dialer conversation for a non-clinician
     * who did not start it.
     */
    private fun shouldConfirm(conversation: Conversation): Boolean {
        return (conversation.initiatorId == sessionManager.userId && conversation.status == ConversationStatus.CONNECTING) || // If conversation initiator is the same user, then confirm immediatelly
                (conversation.conversationInitiatorType == ConversationInitiatorType.DIALER) ||
                (conversation.conversationInitiatorType == ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER && sessionManager.userType == UserType.CLINICIAN)
    }

    /**
     * The constructor is private, so instances come only from confirmJoinConversation.
     */
    class Params private constructor(val conversationId: Int) {

        companion object {
            fun confirmJoinConversation(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }
}
