/*
 * Serves the conversation cards of one appointment to the domain layer. It reads them from the
 * local data store that the factory supplies, then turns each ConversationCardApiModel into a
 * domain ConversationCard.
 */
package com.elravia.telemed.components.conversation_history.data

import com.elravia.telemed.components.conversation_history.data.mapper.ConversationCardApiModelMapper
import com.elravia.telemed.components.conversation_history.data.source.ConversationHistoryDataStoreFactory
import com.elravia.telemed.components.conversation_history.domain.model.ConversationCard
import com.elravia.telemed.components.conversation_history.domain.repository.IConversationHistoryRepository

import io.reactivex.Single

import javax.inject.Inject

class ConversationHistoryRepository @Inject constructor(
    private val factory: ConversationHistoryDataStoreFactory,
    private val conversationCardApiModelMapper: ConversationCardApiModelMapper
) : IConversationHistoryRepository {

    /**
     * The list form of map converts the whole emitted list. An empty list stays empty, and a
     * failed read skips the mapping so the error reaches the subscriber unchanged.
     */
    override fun getConversations(appointmentId: String): Single<List<ConversationCard>> {
        return factory.localDataStore().getConversationCards(appointmentId)
            .map { conversationCardApiModelMapper.map(it) }
    }
}
