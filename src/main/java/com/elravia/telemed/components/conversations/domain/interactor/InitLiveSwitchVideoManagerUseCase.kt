/*
 * Loads the conversation with the given id, builds connection data for the current user from it,
 * starts the LiveSwitch video manager with that data, and then streams channel messages. Data
 * moves in one line: the conversation lookup's result becomes a ConnectionData. That object goes
 * to liveSwitchVideoManager.init, whose Observable drives the message stream. The session manager,
 * resources and video manager are injected and only read here.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import android.content.res.Resources

import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.video.core.ConnectionData
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Use case used for retrieving conversation connection of the
 * [com.elravia.telemed.components.conversations.domain.model.Conversation] using the parameters
 * encapsulated in [Params]. The connection data is used for initiating the communication
 * through LiveSwitch service.
 */
class InitLiveSwitchVideoManagerUseCase @Inject constructor(threadExecutor: WorkThreadExecutor,
                                                            scheduler: UIThreadScheduler,
                                                            private val sessionManager: IJwtSessionManager,
                                                            @Repository private val conversationRepository: IConversationRepository,
                                                            private val liveSwitchVideoManager: LiveSwitchVideoManager,
                                                            private val resources: Resources)
    : ObservableUseCase<LiveSwitchChannelMessage, InitLiveSwitchVideoManagerUseCase.Params>(threadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Observable<LiveSwitchChannelMessage> {
        return conversationRepository.getConversation(params.conversationId)
                .map {
                    // The current user is the participant whose user id equals the session's
                    // userId. If no participant matches, me is null.
                    val me = it.participants.find { participant -> participant.user.id == sessionManager.userId }?.user
                    // formatName builds the display name from title, first, last and middle name.
                    // A missing participant yields an empty name rather than an error.
                    val myName = me?.let { it1 -> formatName(resources,
                            it1.title,
                            it1.firstName,
                            it1.lastName,
                            it1.middleName) } ?: ""
                    // Arguments in order are the conversation type, the caller's CallJoin, a null
                    // fourth value, the initiator type, the fixed role string "participant" and
                    // the formatted name.
                    ConnectionData(it.type, params.callJoin, null, it.conversationInitiatorType, "participant", myName)
                }
                .flatMapObservable {
                    // The lookup result is a single value, so flatMapObservable turns it into the
                    // init stream.
                    liveSwitchVideoManager.init(it)
                }.switchMap {
                    // switchMap drops the message stream of an earlier init emission as soon as
                    // init emits again. Only the latest one's messages reach subscribers.
                    liveSwitchVideoManager.mediaChannelMessageObservable(it)
                }
    }

    /**
     * Parameters used for retrieving conversation connection by using conversation id.
     *
     * @property conversationId: is the id of the conversation
     */
    class Params private constructor(val conversationId: Int,
                                     val callJoin: CallJoin) {
        companion object {
            /**
             * The constructor is private, so this factory is the only way to build Params.
             */
            fun init(conversationId: Int, callJoin: CallJoin) = Params(conversationId, callJoin)
        }
    }
}
