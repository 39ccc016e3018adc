/*
 * Contract the repository reads through, returning the raw API models of one appointment's
 * conversation cards.
 */
package com.elravia.telemed.components.conversation_history.data.source

import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel

import io.reactivex.Single

interface IConversationHistoryDataStore {
    fun getConversationCards(appointmentId: String): Single<List<ConversationCardApiModel>>

}
