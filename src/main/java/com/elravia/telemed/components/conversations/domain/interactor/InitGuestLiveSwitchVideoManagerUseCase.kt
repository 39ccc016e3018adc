/*
 * Checks that a conversation can still be joined, then connects to LiveSwitch as a guest video
 * participant and streams the messages of the resulting media channel. The status check runs
 * first, and a false result ends the stream with InvalidConversationException before any
 * connection is attempted. Each channel that init emits is mapped to its message stream through
 * switchMap, so a newer channel replaces the subscription to the older one. Params carries the
 * conversation id, the join data and the guest display name.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.ConversationInitiatorType
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.video.core.ConnectionData
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Observable

import javax.inject.Inject

class InitGuestLiveSwitchVideoManagerUseCase @Inject constructor(
    workExecutor: WorkThreadExecutor,
    resultScheduler: UIThreadScheduler,
    @Repository private val conversationRepository: IConversationRepository,
    private val liveSwitchVideoManager: LiveSwitchVideoManager
) : ObservableUseCase<LiveSwitchChannelMessage, InitGuestLiveSwitchVideoManagerUseCase.Params>(workExecutor, resultScheduler) {

    /**
     * Nothing runs until the returned Observable is subscribed to, through the work and result
     * schedulers the base use case receives.
     */
    override fun buildUseCaseObservable(params: Params): Observable<LiveSwitchChannelMessage> {
        // The status check emits a boolean for the given conversation, and the rest of the chain
        // depends on it being true.
        return conversationRepository.checkConversationStatus(params.conversationId)
            .flatMapObservable {
                // Throwing inside flatMapObservable turns a false status into an error for
                // subscribers, so liveSwitchVideoManager.init is never called for a conversation
                // that fails the check.
                if (!it) {
                    throw InvalidConversationException()
                }

                // Video call (type 0), no phone number, participant initiator (1), guest member role
                liveSwitchVideoManager.init(ConnectionData(
                    ConversationType.VIDEO,
                    params.guestCall,
                    null,
                    ConversationInitiatorType.PARTICIPANT,
                    "guest",
                    params.guestName)
                )
            }
            .switchMap { channel ->
                liveSwitchVideoManager.mediaChannelMessageObservable(channel)
            }
    }

    /**
     * The private constructor makes Params.init the only way to build an instance, so every
     * instance carries all three values.
     */
    class Params private constructor(
        val conversationId: Int,
        val guestCall: CallJoin,
        val guestName: String
    ) {
        companion object {
            fun init(conversationId: Int, guestCall: CallJoin, guestName: String): Params {
                return Params(
                    conversationId,
                    guestCall,
                    guestName
                )
            }
        }
    }
}
