/*
 * Supplies the conversation cards of an appointment by passing the String parameter straight to
 * the repository as the appointment id. The work executor and UI scheduler go only to the
 * SingleUseCase base class, which this class fixes to String params and a card list result.
 */
package com.elravia.telemed.components.conversation_history.domain.interactor

import com.elravia.telemed.components.conversation_history.domain.model.ConversationCard
import com.elravia.telemed.components.conversation_history.domain.repository.IConversationHistoryRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

/**
 *  Fetch list of conversation histories
 */
open class GetConversationHistoriesUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val conversationHistoryRepository: IConversationHistoryRepository
) : SingleUseCase<List<ConversationCard>, String>(workThreadExecutor, scheduler) {

    /**
     * No check is made on params here, so an empty id reaches the repository unchanged.
     */
    override fun buildUseCaseObservable(params: String): Single<List<ConversationCard>> {
        return conversationHistoryRepository.getConversations(params)
    }
}
