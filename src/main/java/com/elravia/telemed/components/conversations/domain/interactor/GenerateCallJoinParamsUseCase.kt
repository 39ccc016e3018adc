/*
 * Fetches a CallJoin from the repository for a conversation as a one-shot Single. The request
 * includes the session manager's device and instance ids. Before the result is delivered, the call
 * mode is forced to SFU when Params marks the call as SIP.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.video.core.CallMode
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GenerateCallJoinParamsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    private val sessionManager: IJwtSessionManager,
    @Repository private val conversationRepository: IConversationRepository
) : SingleUseCase<CallJoin, GenerateCallJoinParamsUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The constructor is private, so Params is built only through generate(). When the caller
     * omits isSip, it is false and the repository's call mode is kept.
     */
    class Params private constructor(val conversationId: Int, val isSip: Boolean) {
        companion object {
            fun generate(conversationId: Int, isSip: Boolean = false) =
                Params(conversationId, isSip)
        }
    }

    override fun buildUseCaseObservable(params: Params): Single<CallJoin> {
        // deviceId and instanceId are read when the Single is built, not when it is subscribed to.
        return conversationRepository.generateCallJoinParams(
            params.conversationId, sessionManager.deviceId, sessionManager.instanceId
        ).map {
            // copy keeps every field except callMode. For example, with isSip true any returned
            // mode becomes SFU, and with isSip false the repository's mode passes through
            // unchanged.
            it.copy(callMode = if (params.isSip) CallMode.SFU else it.callMode)
        }
    }
}
