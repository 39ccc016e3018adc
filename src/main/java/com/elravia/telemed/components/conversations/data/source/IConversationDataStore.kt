/*
 * Declares every conversation operation a data store offers, each as an RxJava Single, Completable
 * or Flowable. Callers pick a concrete store through ConversationDataStoreFactory, and not every
 * implementation supports every operation. Only the first updateConversation and saveConversation
 * are backed by the local cache.
 */
package com.elravia.telemed.components.conversations.data.source

import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationUpdateApiModel
import com.elravia.telemed.components.conversations.data.model.AppointmentCallDetailsApiModel
import com.elravia.telemed.components.conversations.data.model.CallJoinApiModel
import com.elravia.telemed.components.conversations.data.model.ConversationParticipantApiModel
import com.elravia.telemed.components.conversations.data.model.InviteParticipantApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IConversationDataStore {

    /**
     * The conversation is created for one appointment, and the server returns the resulting model;
     * type is passed through as an opaque Int.
     */
    fun createConversation(appointmentId: String, participants: List<ConversationParticipantApiModel>, type: Int): Single<ConversationApiModel>

    fun saveConversation(appointmentId: String, conversation: ConversationApiModel): Completable

    /**
     * Overloaded with the id-and-status variant below: this one persists a whole model and only
     * signals completion.
     */
    fun updateConversation(conversation: ConversationApiModel): Completable

    /**
     * A stream of updates with no conversation id, unlike flowConversationRunningTooLong, which
     * watches a single conversation.
     */
    fun flowConversations(): Flowable<ConversationUpdateApiModel>

    fun getAppointmentCallDetails(appointmentId: String): Single<AppointmentCallDetailsApiModel>

    fun getConversation(conversationId: Int): Single<ConversationApiModel>

    /**
     * Changes only the status and returns the updated conversation; the use cases use this variant
     * for every status change.
     */
    fun updateConversation(conversationId: Int, status: Int): Single<ConversationApiModel>

    fun generateCallJoinParams(conversationId: Int, deviceId: String, instanceId: String): Single<CallJoinApiModel>

    fun flowConversationRunningTooLong(conversationId: Int): Flowable<ConversationRunningLongApiModel>

    fun cancelDisconnect(conversationId: Int): Completable

    fun joinConversation(userId: String, participantType: Int, conversationId: Int, serviceId: Int): Single<ConversationApiModel>

    fun inviteParticipant(inviteParticipant: InviteParticipantApiModel): Completable

    /**
     * The status check yields a Boolean result instead of a full model.
     */
    fun checkConversationStatus(conversationId: Int): Single<Boolean>
}
