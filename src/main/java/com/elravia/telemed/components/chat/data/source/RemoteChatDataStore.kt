/*
 * Serves chat data from IChatApi. History, live listening and the PDF resend are passed unchanged
 * to the injected API, so their errors and timing come from its Rx chains. The cache methods throw
 * IllegalStateException directly on call instead of returning a failed stream. Reading or saving
 * cached packets while online therefore has to go through ChatDataStoreFactory.localDataStore
 * rather than retrieveDataStore.
 */
package com.elravia.telemed.components.chat.data.source

import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.components.chat.data.network.IChatApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class RemoteChatDataStore @Inject constructor(@Api private val api: IChatApi) : IChatDataStore {

    override fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacketApiModel>> {
        return api.loadChatHistory(appointmentId, roomId, offset, limit)
    }

    override fun listenChatHistory(roomId: String): Flowable<ChatMessagePacketApiModel> {
        return api.listenChatHistory(roomId)
    }

    override fun loadResendPdfSummary(appointmentId: String): Completable {
        return api.loadResendPdfSummary(appointmentId);
    }

    override fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacketApiModel>> = throw IllegalStateException("No implemented")

    override fun flowChatMessagePacketByIds(chatMessagePacketIds: MutableList<String>): Flowable<List<ChatMessagePacketApiModel>> = throw IllegalStateException("No implemented")

    override fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacketApiModel>): Completable = throw IllegalStateException("No implemented")
}
