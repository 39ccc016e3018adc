/*
 * Serves chat packets from IChatCache. The flow and save methods pass straight through to the
 * cache, so their emissions and threading come from it. The network methods throw
 * IllegalStateException as soon as they are called, before any Single, Flowable or Completable
 * exists, so the failure reaches the caller as a thrown exception rather than through onError.
 */
package com.elravia.telemed.components.chat.data.source

import com.elravia.telemed.components.chat.data.cache.IChatCache
import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class LocalChatDataStore @Inject constructor(@Cache private val cache: IChatCache) : IChatDataStore {

    /**
     * This store is what ChatDataStoreFactory.retrieveDataStore returns while offline, so a
     * history request made through it then fails at the call site.
     */
    override fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacketApiModel>> = throw IllegalStateException("No implemented")

    override fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacketApiModel>> {
        return cache.flowTodayChatMessagePackets(roomId)
    }

    override fun flowChatMessagePacketByIds(chatMessagePacketIds: MutableList<String>): Flowable<List<ChatMessagePacketApiModel>> {
        return cache.flowChatMessagePacketByIds(chatMessagePacketIds)
    }

    override fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacketApiModel>): Completable {
        return cache.saveChatMessagePacket(chatMessagePackets)
    }

    override fun listenChatHistory(roomId: String): Flowable<ChatMessagePacketApiModel> = throw IllegalStateException("No implemented")

    override fun loadResendPdfSummary(appointmentId: String): Completable = throw IllegalStateException("No implemented")
}
