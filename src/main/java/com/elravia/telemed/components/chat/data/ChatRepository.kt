/*
 * Routes chat operations to one of two data stores from the factory. History loading, live
 * listening and the PDF summary resend go to the remote store, while today's packets, lookups by
 * id and saving go to the local store. One mapper turns API models into domain packets, and saving
 * runs it in reverse.
 */
package com.elravia.telemed.components.chat.data

import com.elravia.telemed.components.chat.data.mapper.ChatMessagePacketApiModelMapper
import com.elravia.telemed.components.chat.data.source.ChatDataStoreFactory
import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.components.chat.domain.repository.IChatRepository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class ChatRepository @Inject constructor(
        private val factory: ChatDataStoreFactory,
        private val chatMessagePacketApiModelMapper: ChatMessagePacketApiModelMapper
) : IChatRepository {
    /**
     * Fetches one page of history for the appointment and room; offset and limit pass to the
     * remote store unchanged.
     */
    override fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacket>> {
        return factory.remoteDataStore().loadChatHistory(appointmentId, roomId, offset, limit)
                .map(chatMessagePacketApiModelMapper::map)
    }

    /**
     * Each packet from the remote stream is mapped on its own, so subscribers get single domain
     * packets rather than lists.
     */
    override fun listenChatHistory(roomId: String): Flowable<ChatMessagePacket> {
        return factory.remoteDataStore().listenChatHistory(roomId)
                .map(chatMessagePacketApiModelMapper::map)
    }

    /**
     * The remote Completable is returned as is, since there is no result to map.
     */
    override fun loadResendPdfSummary(appointmentId: String): Completable {
        return factory.remoteDataStore().loadResendPdfSummary(appointmentId)
    }

    override fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacket>> {
        return factory.localDataStore()
                .flowTodayChatMessagePackets(roomId)
                .map(chatMessagePacketApiModelMapper::map)
    }

    /**
     * toMutableList copies the ids into a new mutable list before they reach the local store.
     */
    override fun flowChatMessagePacketByIds(chatMessagePacketIds: List<String>): Flowable<List<ChatMessagePacket>> {
        return factory.localDataStore()
                .flowChatMessagePacketByIds(chatMessagePacketIds.toMutableList())
                .map(chatMessagePacketApiModelMapper::map)
    }

    /**
     * Domain packets are turned back into API models before the local store saves them.
     */
    override fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacket>): Completable {
        return factory.localDataStore()
                .saveChatMessagePacket(
                        chatMessagePacketApiModelMapper.reverse(chatMessagePackets)
                )
    }
}
