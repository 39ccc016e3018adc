/*
 * Contract for reading the stored conversation cards of one appointment as one list emission.
 */
package com.elravia.telemed.components.conversation_history.data.cache

import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel

import io.reactivex.Single

interface IConversationHistoryCache {
    fun getConversationCards(appointmentId: String): Single<List<ConversationCardApiModel>>
}
