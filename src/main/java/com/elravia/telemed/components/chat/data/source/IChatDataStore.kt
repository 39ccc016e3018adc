/*
 * Common interface for the chat stores. It covers network operations (history, live listening, PDF
 * resend) and cache operations (today's packets, packets by id, saving). LocalChatDataStore and
 * RemoteChatDataStore each support only one of these groups, so callers must choose the store that
 * fits the call.
 */
package com.elravia.telemed.components.chat.data.source

import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IChatDataStore {
    fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacketApiModel>>

    fun listenChatHistory(roomId: String): Flowable<ChatMessagePacketApiModel>

    fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacketApiModel>>

    fun flowChatMessagePacketByIds(chatMessagePacketIds: MutableList<String>): Flowable<List<ChatMessagePacketApiModel>>

    fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacketApiModel>): Completable

    fun loadResendPdfSummary(appointmentId: String): Completable
}
