/*
 * Declares the chat data contract as RxJava streams: paged one-shot history loads, live per-room
 * packet updates, batch saves, and queries over stored packets by room or by id that can emit
 * again later.
 */
package com.elravia.telemed.components.chat.domain.repository

import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IChatRepository {

    fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacket>>

    fun listenChatHistory(roomId: String): Flowable<ChatMessagePacket>

    /**
     * Completes without a value once the whole batch has been handled, and reports failure through
     * the Completable's error.
     */
    fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacket>): Completable

    fun loadResendPdfSummary(appointmentId: String): Completable

    fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacket>>

    fun flowChatMessagePacketByIds(chatMessagePacketIds: List<String>): Flowable<List<ChatMessagePacket>>
}
