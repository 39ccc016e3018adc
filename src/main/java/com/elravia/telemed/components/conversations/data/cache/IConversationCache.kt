/*
 * Contract for writing conversations to local storage as Completables: saving links the
 * conversation to an appointment id, updating takes none.
 */
package com.elravia.telemed.components.conversations.data.cache

import com.elravia.telemed.components.appointments.data.model.ConversationApiModel

import io.reactivex.Completable

interface IConversationCache {
    fun saveConversation(appointmentId: String, conversation: ConversationApiModel): Completable
    fun updateConversation(conversation: ConversationApiModel): Completable
}
