/*
 * Ends or disconnects a conversation in four steps: it reads the current status, picks the next
 * status from one of two transition maps, saves it, and for video conversations tells the video
 * channel the call is over. A conversation already in a closing status fails with
 * ConversationEndedException. A status missing from the chosen map fails with a generic error.
 * Only the disconnect flag in Params decides which map is used.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationEndedException
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.components.video.core.toCompletable
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Single
import javax.inject.Inject

class EndConversationUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val conversationRepository: IConversationRepository,
    private val liveSwitchVideoManager: LiveSwitchVideoManager
) : SingleUseCase<Conversation, EndConversationUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    // Depending on the current state of the conversation we need to adapt its state
    private val connectedMapping = mapOf(
        ConversationStatus.IN_PROGRESS to ConversationStatus.ENDED,
        ConversationStatus.CREATED to ConversationStatus.UNANSWERED,
        ConversationStatus.CONNECTING to ConversationStatus.UNANSWERED,
        ConversationStatus.PENDING to ConversationStatus.DROPPED
    )
    // Status transitions used on the disconnection path
    private val disconnectedMapping = mapOf(
        ConversationStatus.IN_PROGRESS to ConversationStatus.DISCONNECTED,
        ConversationStatus.PENDING to ConversationStatus.DROPPED,
        ConversationStatus.CREATED to ConversationStatus.DISCONNECTED
    )

    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        return conversationRepository
            .getConversation(params.conversationId)
            .flatMap { conversation ->
                when (conversation.status) {
                    // RxJava turns an exception thrown inside flatMap into an error of the
                    // returned Single. So DISCONNECTED, DROPPED, ENDED and UNANSWERED never reach
                    // the repository update.
                    ConversationStatus.DISCONNECTED,
                    ConversationStatus.DROPPED,
                    ConversationStatus.ENDED,
                    ConversationStatus.UNANSWERED -> throw ConversationEndedException(conversation.id)
                }
                // For example, a CONNECTING conversation ends as UNANSWERED on the normal path. On
                // the disconnect path, CONNECTING is absent from disconnectedMapping, so
                // nextStatus is null and the error path is taken.
                val nextStatus = if (params.disconnect)
                    disconnectedMapping[conversation.status]
                else
                    connectedMapping[conversation.status]
                // A null nextStatus skips the update and falls through to Single.error, whose
                // message then shows the target status as null.
                nextStatus?.let {
                    // In case of a video conversation the video channel is also notified that the call has ended.
                    conversationRepository.updateConversation(params.conversationId, nextStatus).flatMap { updatedConversation ->
                        if (updatedConversation.type == ConversationType.VIDEO) {
                            // This runs only after updateConversation has emitted. If sending the
                            // message fails, the Single errors even though the status update
                            // already succeeded.
                            liveSwitchVideoManager.sendMessage(LiveSwitchChannelMessage.EndConversation)
                                .toCompletable()
                                .toSingleDefault(updatedConversation)
                        } else {
                            Single.just(updatedConversation)
                        }
                    }
                } ?: Single.error { Exception("Cannot move consultation ${conversation.id} from state [${conversation.status}] to [$nextStatus]") }
            }
    }

    /**
     * Params is built only through endConversation; disconnect set to true selects
     * disconnectedMapping, and false selects connectedMapping.
     */
    class Params private constructor(val conversationId: Int, val disconnect: Boolean) {
        companion object {
            fun endConversation(conversationId: Int, disconnect: Boolean): Params {
                return Params(conversationId, disconnect)
            }
        }
    }
}
