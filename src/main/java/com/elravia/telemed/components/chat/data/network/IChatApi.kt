/*
 * Declares the network contract for chat: one page of history per call, a live stream of single
 * message packets for a room, and a PDF summary resend that reports only completion.
 */
package com.elravia.telemed.components.chat.data.network

import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IChatApi {
    fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacketApiModel>>

    fun listenChatHistory(roomId: String): Flowable<ChatMessagePacketApiModel>

    fun loadResendPdfSummary(appointmentId: String): Completable
}
