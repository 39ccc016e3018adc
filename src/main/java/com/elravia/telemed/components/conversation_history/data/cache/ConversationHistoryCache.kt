/*
 * Reads the stored conversation cards of one appointment through the conversation DAO of the
 * injected AppointmentDatabase. The relation mapper converts the rows into
 * ConversationCardApiModel objects for the data store above it.
 */
package com.elravia.telemed.components.conversation_history.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.ConversationCardRelationMapper
import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel

import io.reactivex.Single

import javax.inject.Inject

class ConversationHistoryCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val conversationCardRelationMapper: ConversationCardRelationMapper
) : IConversationHistoryCache {

    /**
     * An empty query result maps to an empty list. A query error bypasses the mapper and flows
     * downstream as is.
     */
    override fun getConversationCards(appointmentId: String): Single<List<ConversationCardApiModel>> {
        return database.conversationDao().getConversationCards(appointmentId)
            .map { conversationCardRelationMapper.map(it) }
    }
}
