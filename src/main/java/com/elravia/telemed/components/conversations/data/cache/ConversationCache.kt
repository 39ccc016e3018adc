/*
 * Saves conversations from the API model into the appointment database, with each write deferred
 * inside an RxJava Completable so nothing runs until it is subscribed. Both public methods first
 * turn the API model into an entity with the mapper's reverse. Saving also writes a row linking
 * the conversation to its appointment, while updating writes only the conversation row.
 */
package com.elravia.telemed.components.conversations.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel

import io.reactivex.Completable

import javax.inject.Inject

class ConversationCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val conversationEntityMapper: ConversationEntityMapper
) : IConversationCache {

    override fun saveConversation(appointmentId: String, conversation: ConversationApiModel): Completable {
        return Completable
            .fromCallable {
                // The single conversation is wrapped in a one-element list so it can reuse the
                // batch path; an exception from the mapper or the database becomes the
                // Completable's error.
                val conversationEntity = conversationEntityMapper.reverse(conversation)
                saveConversationEntities(appointmentId, listOf(conversationEntity))
            }
    }

    override fun updateConversation(conversation: ConversationApiModel): Completable {
        return Completable
            .fromCallable {
                val conversationEntity = conversationEntityMapper.reverse(conversation)
                database.conversationDao().insert(listOf(conversationEntity))
            }
    }

    private fun saveConversationEntities(appointmentId: String, conversationEntities: List<ConversationEntity>) {
        val appointmentConversationEntities = conversationEntities
            .map { AppointmentConversationEntity(appointmentId, it.id) }
        // Both inserts run in one transaction, so conversation rows and their appointment links
        // are written together.
        database.runInTransaction {
            database.conversationDao().insert(conversationEntities)
            database.appointmentConversationDao().insert(appointmentConversationEntities)
        }
    }
}
