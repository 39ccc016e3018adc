/*
 * Reads the stored conversation cards of one appointment through the conversation DAO of the
 * injected AppointmentDatabase. The relation mapper then turns the DAO result into
 * ConversationCardApiModel objects; this is one of two IConversationHistoryCache implementations.
 */
package com.elravia.telemed.components.conversation_history.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.ConversationCardRelationMapper
import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel

import io.reactivex.Single

import javax.inject.Inject

class ConversationHistoryArchiveCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val conversationCardRelationMapper: ConversationCardRelationMapper
) : IConversationHistoryCache {

    /**
     * Mapping runs once, on the single value the DAO query emits. If the query fails, the mapper
     * is never called and the error is passed on.
     */
    override fun getConversationCards(appointmentId: String): Single<List<ConversationCardApiModel>> {
        return database.conversationDao().getConversationCards(appointmentId)
            .map { conversationCardRelationMapper.map(it) }
    }
}
