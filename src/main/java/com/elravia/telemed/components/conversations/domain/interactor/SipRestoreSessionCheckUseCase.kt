/*
 * Checks whether a SIP session can be restored for a conversation. A failed check is turned into
 * an error. First the repository generates call-join parameters from the conversation id plus the
 * session's device and instance ids. Those parameters go to
 * liveSwitchVideoManager.sipParticipantsCheck, which yields a Boolean. A true result completes the
 * Completable. A false result errors it with SipSessionRestoreException. Any error from either
 * step propagates as is.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.SipSessionRestoreException
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class SipRestoreSessionCheckUseCase @Inject constructor(threadExecutor: WorkThreadExecutor,
                                                        scheduler: UIThreadScheduler,
                                                        @Repository private val conversationRepository: IConversationRepository,
                                                        private val liveSwitchVideoManager: LiveSwitchVideoManager,
                                                        private val sessionManager: IJwtSessionManager
) : CompletableUseCase<SipRestoreSessionCheckUseCase.Params>(threadExecutor, scheduler) {

    public override fun buildUseCaseObservable(params: Params): Completable {
        return conversationRepository.generateCallJoinParams(
                params.conversationId,
                sessionManager.deviceId,
                sessionManager.instanceId
        ).flatMap {
            // flatMap runs the participant check only after the join parameters arrive, and passes
            // them to the check.
            liveSwitchVideoManager.sipParticipantsCheck(it)
        }.map {
            // Throwing inside map turns a false check into onError with SipSessionRestoreException
            // instead of a normal completion.
            if (!it) {
                throw SipSessionRestoreException()
            }
            // map must return a value, so the true result passes through. ignoreElement then
            // discards it.
            it
        }.ignoreElement()
    }

    class Params private constructor(val conversationId: Int) {

        companion object {
            fun sipCheckRestoreSession(conversationId: Int): Params {
                // The constructor is private, so Params can only come from this factory.
                return Params(conversationId = conversationId)
            }
        }
    }
}
