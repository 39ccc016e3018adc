/*
 * Implements the conversation repository by sending each operation to the remote data store and
 * turning API models into domain models with the injected mappers. Some remote results are also
 * written to the local data store before they are mapped. createConversation and the
 * appointment-scoped getConversation save the conversation under an appointment id. The id-only
 * getConversation and updateConversation update the stored record instead. In each of these the
 * local write must finish before the same API model moves on, so a failed write fails the whole
 * Single. The remaining calls, including the two Flowable streams, go to the remote store alone
 * and are only mapped.
 */
package com.elravia.telemed.components.conversations.data

import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.conversations.data.mapper.ApiCallJoinParamsMapper
import com.elravia.telemed.components.conversations.data.mapper.AppointmentCallDetailsMapper
import com.elravia.telemed.components.conversations.data.mapper.InviteParticipantApiModelMapper
import com.elravia.telemed.components.conversations.data.model.ConversationParticipantApiModel
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory
import com.elravia.telemed.components.conversations.domain.model.AppointmentCallDetails
import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationParticipant
import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.domain.model.InviteParticipant
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class ConversationRepository @Inject constructor(
    private val dataStoreFactory: ConversationDataStoreFactory,
    private val conversationApiModelMapper: ConversationApiModelMapper,
    private val appointmentCallDetailsMapper: AppointmentCallDetailsMapper,
    private val apiCallJoinParamsMapper: ApiCallJoinParamsMapper,
    private val inviteParticipantApiModelMapper: InviteParticipantApiModelMapper
) : IConversationRepository {

    /**
     * Follows a remote-create, local-save, map chain. If the save fails, the caller gets an error
     * even though the remote side has already created the conversation.
     */
    override fun createConversation(
        appointmentId: String,
        participants: List<ConversationParticipant>,
        type: Int
    ): Single<Conversation> {
        // Copies only id, serviceId and type from each participant. An empty list is sent on as an
        // empty list.
        val conversationParticipantsApi =
            participants.map {
                ConversationParticipantApiModel(
                    it.id,
                    it.serviceId,
                    it.type
                )
            }

        return dataStoreFactory.remoteDataStore()
            .createConversation(appointmentId, conversationParticipantsApi, type)
            .flatMap { saveConversationToDb(appointmentId, it) }
            .map(conversationApiModelMapper::map)
    }

    /**
     * Unlike the overload that also takes an appointment id, this one updates the existing local
     * record instead of saving it under an appointment.
     */
    override fun getConversation(conversationId: Int): Single<Conversation> =
        dataStoreFactory.remoteDataStore().getConversation(conversationId)
            .flatMap(::updateConversationInDb)
            .map(conversationApiModelMapper::map)

    override fun getConversation(
        appointmentId: String,
        conversationId: Int
    ): Single<Conversation> =
        dataStoreFactory.remoteDataStore().getConversation(conversationId)
            .flatMap { saveConversationToDb(appointmentId, it) }
            .map(conversationApiModelMapper::map)


    /**
     * Each update is reduced to its conversation id and status; no local copy is touched.
     */
    override fun flowConversations(): Flowable<ConversationUpdate> {
        return dataStoreFactory.remoteDataStore()
            .flowConversations()
            .map { conversationUpdateApiModel ->
                ConversationUpdate(
                    conversationUpdateApiModel.conversationId,
                    conversationUpdateApiModel.status
                )
            }
    }

    /**
     * Emits only the timeToHide value of each event from the remote stream.
     */
    override fun flowConversationRunningToLong(conversationId: Int): Flowable<Long> =
        dataStoreFactory.remoteDataStore()
            .flowConversationRunningTooLong(conversationId)
            .map(ConversationRunningLongApiModel::timeToHide)


    /**
     * Goes straight to the remote store, with no local read or write.
     */
    override fun checkConversationStatus(conversationId: Int): Single<Boolean> =
        dataStoreFactory.remoteDataStore().checkConversationStatus(conversationId)

    /**
     * Sends the status change remotely, waits for the local record to be updated, then maps the
     * returned model.
     */
    override fun updateConversation(conversationId: Int, status: Int): Single<Conversation> =
        dataStoreFactory.remoteDataStore().updateConversation(conversationId, status)
            .flatMap(::updateConversationInDb)
            .map(conversationApiModelMapper::map)

    /**
     * The join parameters are mapped to the domain model but never stored locally.
     */
    override fun generateCallJoinParams(
        conversationId: Int,
        deviceId: String,
        instanceId: String
    ): Single<CallJoin> =
        dataStoreFactory.remoteDataStore()
            .generateCallJoinParams(conversationId, deviceId, instanceId)
            .map(apiCallJoinParamsMapper::map)

    /**
     * toSingle emits the same API model once the save completes, so the chain carries on with the
     * remote data. Any error from the save propagates instead.
     */
    private fun saveConversationToDb(
        appointmentId: String,
        conversation: ConversationApiModel
    ): Single<ConversationApiModel> =
        dataStoreFactory.localDataStore().saveConversation(appointmentId, conversation)
            .toSingle { conversation }

    /**
     * Same pattern as saveConversationToDb, but it updates an existing record rather than saving
     * one under an appointment id.
     */
    private fun updateConversationInDb(conversation: ConversationApiModel): Single<ConversationApiModel> =
        dataStoreFactory.localDataStore().updateConversation(conversation).toSingle {
            conversation
        }

    /**
     * Returns the remote Completable unchanged.
     */
    override fun cancelDisconnect(conversationId: Int): Completable =
        dataStoreFactory.remoteDataStore().cancelDisconnect(conversationId)

    /**
     * Only converts the remote result through its mapper.
     */
    override fun getAppointmentCallDetails(appointmentId: String): Single<AppointmentCallDetails> =
        dataStoreFactory.remoteDataStore().getAppointmentCallDetails(appointmentId)
            .map(appointmentCallDetailsMapper::map)

    /**
     * The joined conversation is mapped but not written to the local store, unlike the get and
     * update paths.
     */
    override fun joinConversation(
        userId: String,
        participantType: Int,
        conversationId: Int,
        serviceId: Int
    ): Single<Conversation> =
        dataStoreFactory.remoteDataStore()
            .joinConversation(userId, participantType, conversationId, serviceId)
            .map(conversationApiModelMapper::map)

    /**
     * reverse turns the domain invite back into its API model before it is sent remotely.
     */
    override fun inviteParticipant(inviteParticipant: InviteParticipant): Completable {
        return dataStoreFactory.remoteDataStore()
            .inviteParticipant(inviteParticipantApiModelMapper.reverse(inviteParticipant))
    }
}
