/*
 * Prepares the LiveSwitch session for a conversation's SIP leg and then reports the state of the
 * SIP invitation. It reads the conversation to build ConnectionData, using the other participant's
 * SIP phone number, and initialises the video manager. It reads the conversation again to choose
 * between failing with a restore error, inviting SIP participants, or keeping the channel as it
 * is. After that, the output switches to the manager's sipInvitationStateFlow. resolvePhoneNumber
 * depends on sessionManager.userId to leave out the current user.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationInitiatorType
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.SipSessionRestoreException
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.video.core.ConnectionData
import com.elravia.telemed.components.video.core.InvitationState
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class InitLiveSwitchSIPUseCase @Inject constructor(
    workExecutor: WorkThreadExecutor,
    resultScheduler: UIThreadScheduler,
    private val sessionManager: IJwtSessionManager,
    @Repository private val conversationRepository: IConversationRepository,
    private val liveSwitchVideoManager: LiveSwitchVideoManager
) : ObservableUseCase<InvitationState, InitLiveSwitchSIPUseCase.Params>(
    workExecutor,
    resultScheduler
) {

    /**
     * The conversation is fetched twice: once before init to build the connection data, and again
     * after each channel arrives, so the decision uses the status read after joining.
     */
    override fun buildUseCaseObservable(params: Params): Observable<InvitationState> {
        return conversationRepository.getConversation(params.conversationId).map { conversation ->
            ConnectionData(
                conversation.type,
                params.callJoin,
                resolvePhoneNumber(conversation),
                conversation.conversationInitiatorType,
                "participant"
            )
        }.flatMapObservable { connectionData ->
            liveSwitchVideoManager.init(connectionData)
                .map { channel -> Pair(connectionData, channel) }
        }.flatMapSingle { connectionToChannel ->
            conversationRepository.getConversation(params.conversationId).map { conversation ->
                Triple(connectionToChannel.first, connectionToChannel.second, conversation)
            }
        }.flatMapSingle { (connectionData, channel, conversation) ->
            // 7 is the in-progress conversation status
            val conversationInProcess =
                conversation.status == ConversationStatus.IN_PROGRESS
            // This is true when every remote client has the caller's own userId, and also when the
            // list is empty. For example, remote ids [5] with callJoin.userId 5 give true, and [5,
            // 9] give false.
            val noOtherParticipantsInChannel = channel.remoteClientInfos.none { client ->
                client.userId != connectionData.callJoin.userId
            }
            // 0 and 2 are the dialer initiator types
            val predictiveDialerCall =
                connectionData.initiatorType == ConversationInitiatorType.DIALER ||
                        connectionData.initiatorType == ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER

            when {
                // This case is checked first, so an in-progress conversation with an otherwise
                // empty channel fails with SipSessionRestoreException even for dialer calls.
                conversationInProcess && noOtherParticipantsInChannel -> {
                    throw SipSessionRestoreException()
                }
                // Only non-dialer calls with nobody else in the channel get SIP invitations; the
                // dialer initiator types fall through to else.
                noOtherParticipantsInChannel && !predictiveDialerCall -> {
                    liveSwitchVideoManager.inviteSipParticipants(
                        channel,
                        connectionData
                    )
                }
                else -> {
                    // Either another participant is already present or the call is a dialer call,
                    // so no invitation is sent and the channel passes through unchanged.
                    Single.just(channel)
                }
            }
        }.switchMap {
            // The emitted channel is discarded here, and each new emission from upstream restarts
            // the subscription to the invitation state flow.
            liveSwitchVideoManager.sipInvitationStateFlow().toObservable()
        }
    }

    /**
     * The first participant whose user id differs from the session user is chosen; if there is
     * none, or its SIP number is null, the phone number is null.
     */
    private fun resolvePhoneNumber(conversation: Conversation) = conversation.participants.find { participant ->
        participant.user.id != sessionManager.userId
    }?.user?.sipPhoneNumber

    /**
     * The private constructor leaves Params.init as the only way to create an instance.
     */
    class Params private constructor(val conversationId: Int, val callJoin: CallJoin) {
        companion object {
            fun init(conversationId: Int, callJoin: CallJoin): Params {
                return Params(conversationId, callJoin)
            }
        }
    }
}
