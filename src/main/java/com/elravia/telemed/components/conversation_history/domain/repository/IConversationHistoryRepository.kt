/*
 * Domain contract that loads the conversation cards of one appointment as a single asynchronous
 * RxJava result.
 */
package com.elravia.telemed.components.conversation_history.domain.repository

import com.elravia.telemed.components.conversation_history.domain.model.ConversationCard

import io.reactivex.Single

interface IConversationHistoryRepository {
    fun getConversations(appointmentId: String): Single<List<ConversationCard>>
}
