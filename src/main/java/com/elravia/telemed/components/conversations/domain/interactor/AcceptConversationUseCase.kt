/*
 * Accepts a conversation by reading it from the repository, deriving a target status from who
 * started it, and writing that status back. Reading and writing are chained in one Single, so the
 * update runs only after the read succeeds. The Single is run through the work-thread executor and
 * UI scheduler handed to SingleUseCase.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationInitiatorType
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class AcceptConversationUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val conversationRepository: IConversationRepository
) : SingleUseCase<Conversation, AcceptConversationUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * For example, a conversation whose initiator type is PARTICIPANT maps to CONNECTING, and
     * updateConversation(id, CONNECTING) then emits the stored result. Any initiator type without
     * a branch makes error() throw IllegalStateException inside map, so the Single fails and the
     * update never runs.
     */
    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        return conversationRepository.getConversation(params.conversationId)
                .map {
                    // Initiator type decides the status the accepted conversation moves to
                    when (it.conversationInitiatorType) {
                        ConversationInitiatorType.DIALER -> ConversationStatus.PENDING
                        ConversationInitiatorType.PARTICIPANT -> ConversationStatus.CONNECTING
                        ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER -> ConversationStatus.CREATED
                        else -> error("Unknown initiator type")
                    }
                }
                .flatMap { status ->
                    conversationRepository.updateConversation(params.conversationId, status)
                }
    }

    /**
     * The constructor is private, so params can only be built through acceptConversation.
     */
    class Params private constructor(val conversationId: Int) {

        companion object {
            fun acceptConversation(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }
}
