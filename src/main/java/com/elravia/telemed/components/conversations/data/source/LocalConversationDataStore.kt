/*
 * Backs the store interface with a conversation cache that can only save and update whole
 * conversation models. Those two calls delegate to IConversationCache and return its Completable
 * unchanged. Every other operation throws IllegalStateException as soon as it is invoked, before
 * any Rx stream exists. Because the factory returns this store whenever the device is offline,
 * such calls made through retrieveDataStore fail at that point.
 */
package com.elravia.telemed.components.conversations.data.source

import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationUpdateApiModel
import com.elravia.telemed.components.conversations.data.cache.IConversationCache
import com.elravia.telemed.components.conversations.data.model.AppointmentCallDetailsApiModel
import com.elravia.telemed.components.conversations.data.model.CallJoinApiModel
import com.elravia.telemed.components.conversations.data.model.ConversationParticipantApiModel
import com.elravia.telemed.components.conversations.data.model.InviteParticipantApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class LocalConversationDataStore @Inject constructor(
        @Cache private val cache: IConversationCache
) : IConversationDataStore {

    /**
     * The declared return type Nothing still satisfies the interface's Single because Nothing is a
     * subtype of every type, and it tells the compiler this method never returns normally.
     */
    override fun createConversation(appointmentId: String, participants: List<ConversationParticipantApiModel>, type: Int): Nothing {
        throw IllegalStateException("Not supported operation")
    }

    /**
     * The throw happens at call time and not inside a Single. A caller assembling a chain
     * therefore gets the exception directly, and onError never sees it.
     */
    override fun getAppointmentCallDetails(appointmentId: String): Single<AppointmentCallDetailsApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    /**
     * The appointment id is passed along with the model so the cache can file the conversation
     * under that appointment.
     */
    override fun saveConversation(appointmentId: String, conversation: ConversationApiModel): Completable {
        return cache.saveConversation(appointmentId, conversation)
    }

    /**
     * Only this overload is supported here. The id-and-status overload further down throws, so a
     * status change cannot go through the local store.
     */
    override fun updateConversation(conversation: ConversationApiModel): Completable {
        return cache.updateConversation(conversation)
    }

    override fun flowConversations(): Flowable<ConversationUpdateApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    override fun getConversation(conversationId: Int): Single<ConversationApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    override fun updateConversation(conversationId: Int, status: Int): Single<ConversationApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    override fun generateCallJoinParams(conversationId: Int, deviceId: String, instanceId: String): Single<CallJoinApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    override fun flowConversationRunningTooLong(conversationId: Int): Flowable<ConversationRunningLongApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    override fun cancelDisconnect(conversationId: Int): Completable {
        throw IllegalStateException("Not supported operation")
    }

    override fun joinConversation(userId: String, participantType: Int, conversationId: Int, serviceId: Int): Single<ConversationApiModel> {
        throw IllegalStateException("Not supported operation")
    }

    override fun inviteParticipant(inviteParticipant: InviteParticipantApiModel): Completable {
        throw IllegalStateException("Not supported operation")
    }

    override fun checkConversationStatus(conversationId: Int): Single<Boolean> {
        throw IllegalStateException("Not supported operation")
    }
}
