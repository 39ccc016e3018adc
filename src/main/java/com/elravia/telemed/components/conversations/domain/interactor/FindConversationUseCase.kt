/*
 * Fetches one conversation by id from the repository and emits it unchanged, with no status checks
 * or transformation.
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

class FindConversationUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository
    private val conversationRepository: IConversationRepository) : SingleUseCase<Conversation, FindConversationUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Conversation> {
        // A failing lookup surfaces as whatever error the repository's Single produces; nothing
        // here catches or maps it.
        return conversationRepository.getConversation(params.conversationId)
    }

    class Params private constructor(val conversationId: Int) {
        companion object {

            /**
             * This is the only way to build Params, since the constructor is private; the id is
             * stored as given.
             */
            fun getConversation(conversationId: Int): Params {
                return Params(conversationId)
            }
        }
    }
}
