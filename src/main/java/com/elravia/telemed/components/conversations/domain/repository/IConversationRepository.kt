/*
 * Declares the conversation data operations as RxJava types. Single is used for one-shot lookups
 * and mutations, Completable for actions that return no value, and Flowable for ongoing streams of
 * conversation updates and Long values. The conversation Dagger components expose this interface
 * under the Repository qualifier, so callers resolve an implementation through those graphs rather
 * than constructing one.
 */
package com.elravia.telemed.components.conversations.domain.repository

import com.elravia.telemed.components.conversations.domain.model.AppointmentCallDetails
import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationParticipant
import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.domain.model.InviteParticipant

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IConversationRepository {
    fun getConversation(conversationId : Int): Single<Conversation>
    fun getConversation(appointmentId: String, conversationId: Int): Single<Conversation>
    fun checkConversationStatus(conversationId: Int): Single<Boolean>
    fun createConversation(appointmentId: String, participants: List<ConversationParticipant>, type: Int) : Single<Conversation>
    fun joinConversation(userId: String, participantType: Int, conversationId: Int, serviceId: Int) : Single<Conversation>
    fun updateConversation(conversationId: Int, status: Int): Single<Conversation>
    fun getAppointmentCallDetails(appointmentId: String): Single<AppointmentCallDetails>
    fun generateCallJoinParams(conversationId: Int,deviceId: String, instanceId: String): Single<CallJoin>
    fun cancelDisconnect(conversationId: Int):Completable
    /**
     * Emits one ConversationUpdate per change, each pairing a conversation id with its new integer
     * status.
     */
    fun flowConversations():Flowable<ConversationUpdate>
    fun flowConversationRunningToLong(conversationId: Int):Flowable<Long>
    fun inviteParticipant(inviteParticipant: InviteParticipant): Completable
}
