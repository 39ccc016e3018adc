/*
 * Turns the chat GraphQL operations into RxJava streams of ChatMessagePacketApiModel. Each method
 * builds its generated Apollo operation inside fromCallable, so nothing is built until something
 * subscribes. It then hands the operation to ApolloOperationFactory, runs it through the inherited
 * sendRequest, and maps each returned chatMessagePacketFragment through
 * ChatMessagePacketFragmentMapper. History comes back as one list per call, room updates come as a
 * stream, and the PDF resend reports only completion.
 */
package com.elravia.telemed.components.chat.data.network

import com.apollographql.apollo.api.Input
import com.elravia.telemed.apollo.ChatMessageSubscription
import com.elravia.telemed.apollo.GetChatHistoryQuery
import com.elravia.telemed.apollo.ResendPdfSummaryMutation
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.ChatMessagePacketFragmentMapper
import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class ChatApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val apolloOperationFactory: ApolloOperationFactory,
    private val chatMessagePacketFragmentMapper: ChatMessagePacketFragmentMapper,
) : BaseApi(networkProvider), IChatApi {

    /**
     * offset and limit are wrapped in Input.optional and passed straight to GetChatHistoryQuery;
     * this method applies no bounds or defaults to them.
     */
    override fun loadChatHistory(appointmentId: String, roomId: String, offset: Int, limit: Int): Single<List<ChatMessagePacketApiModel>> {
        return Single.fromCallable {
            GetChatHistoryQuery(
                    appointmentId,
                    roomId,
                    Input.optional(offset),
                    Input.optional(limit))
        }
                .flatMap { input ->
                    sendRequest<GetChatHistoryQuery.Data>(apolloOperationFactory.createQuery(input))
                }
                .map { data ->
                    data.chatHistory()
                            .messagePackets()!!
                            .map { it.fragments().chatMessagePacketFragment() }
                            .map { chatMessagePacketFragment -> chatMessagePacketFragmentMapper.map(chatMessagePacketFragment) }
                }
    }

    override fun listenChatHistory(roomId: String): Flowable<ChatMessagePacketApiModel> {
        return Flowable.fromCallable { ChatMessageSubscription(roomId) }
                .switchMap { input ->
                    this.sendRequest<ChatMessageSubscription.Data>(apolloOperationFactory.createSubscription(input))
                }
                .map {
                    it.chatRoomUpdate().fragments().chatMessagePacketFragment()
                }
                .map { chatMessagePacketFragment ->
                    chatMessagePacketFragmentMapper.map(chatMessagePacketFragment)
                }
    }

    override fun loadResendPdfSummary(appointmentId: String): Completable {
        return Single.fromCallable {
            ResendPdfSummaryMutation(appointmentId)
        }
                .flatMap{ input ->
                    this.sendRequest<ResendPdfSummaryMutation.Data>(apolloOperationFactory.createMutation(input))
                }
                .ignoreElement()
    }
}
