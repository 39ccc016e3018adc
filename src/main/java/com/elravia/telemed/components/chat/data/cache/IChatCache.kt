/*
 * Declares the local cache contract for chat packets: two streams that observe stored packets, by
 * room for today or by id, and a batch save.
 */
package com.elravia.telemed.components.chat.data.cache

import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel

import io.reactivex.Completable
import io.reactivex.Flowable

interface IChatCache {

    fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacketApiModel>>

    fun flowChatMessagePacketByIds(chatMessagePacketIds: List<String>): Flowable<List<ChatMessagePacketApiModel>>

    fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacketApiModel>): Completable
}
