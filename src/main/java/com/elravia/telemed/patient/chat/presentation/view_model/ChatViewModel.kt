/*
 * Keeps two lists of chat message ids for the screen: a paged history list, and a list of ids from
 * packets that arrive live or are reloaded later. loadNewChunkChatHistory pages through history by
 * moving an offset forward by HISTORY_LIMIT. The live listener and loadNewChatHistoryByRoomId both
 * pass packets to accumulateUpdatedChatHistoryIds, which sends the current history ids and updated
 * ids to a use case and merges what it returns. Every result goes out with postValue, so a value
 * read back through .value can lag behind a post that is still queued. Each public loader disposes
 * its use case before running it again.
 */
package com.elravia.telemed.patient.chat.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.chat.domain.interactor.AccumulateUpdatedChatHistoryIdsUseCase
import com.elravia.telemed.components.chat.domain.interactor.ListenChatHistoryUseCase
import com.elravia.telemed.components.chat.domain.interactor.LoadChatHistoryUseCase
import com.elravia.telemed.components.chat.domain.interactor.LoadResendPdfSummary
import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessagePacketMapper
import com.elravia.telemed.patient.chat.presentation.model.ChatMessagePacketModel

import javax.inject.Inject

class ChatViewModel @Inject constructor(
    private val loadChatHistoryUseCase: LoadChatHistoryUseCase,
    private val loadNewChatHistoryUseCase: LoadChatHistoryUseCase,
    private val listenChatHistoryUseCase: ListenChatHistoryUseCase,
    private val accumulateUpdatedChatHistoryIdsUseCase: AccumulateUpdatedChatHistoryIdsUseCase,
    private val loadResendPdfSummary: LoadResendPdfSummary,
    private val chatMessagePacketMapper: ChatMessagePacketMapper
) : ViewModel() {

    /**
     * Offset of the next history page. Each non-empty page moves it on by HISTORY_LIMIT, even one
     * with only 4 packets, so three non-empty pages leave it at 30. An empty page leaves it
     * unchanged, so the same offset is asked for next time.
     */
    private var curChatHistoryOffset = 0

    // The updated ids as the finished accumulations left them, ahead of the posted value.
    private var accumulatedUpdatedIds = listOf<String>()

    /**
     * Carries the mapped model of each packet from the live stream, posted after its id has been
     * sent for accumulation.
     */
    val lastUpdatedChatMessagePacketViewState: SingleLiveEvent2<DataViewState<ChatMessagePacketModel>> =
        SingleLiveEvent2()
    /**
     * History ids in load order, without duplicates and without ids that were in the updated list
     * when each chunk arrived.
     */
    val newChunkChatHistoryViewState: MutableLiveData<DataViewState<List<String>>> = MutableLiveData()
    val lastUpdatedChatMessagePacketIdsViewState: MutableLiveData<DataViewState<List<String>>> = MutableLiveData()
    val resendPdfSummaryViewState: MutableLiveData<ConfirmationViewState> = MutableLiveData()

    fun loadNewChunkChatHistory(appointmentId: String, roomId: String) {

        val observer = object : BaseSingleObserver<List<ChatMessagePacket>>() {

            override fun onSuccess(data: List<ChatMessagePacket>) {

                if (data.isNotEmpty()) {
                    curChatHistoryOffset += HISTORY_LIMIT
                }

                val newChunkChatHistory = mutableListOf<String>()
                // Both posted lists are copied, so the lists held by the LiveData are never
                // changed in place.
                var curChunkChatHistory = newChunkChatHistoryViewState.value?.data?.toMutableList() ?: mutableListOf()
                val curLastUpdatedChunkChatHistory = lastUpdatedChatMessagePacketIdsViewState.value?.data?.toMutableList() ?: mutableListOf()

                newChunkChatHistory.addAll(data.map { it.packetId })
                curChunkChatHistory.addAll(newChunkChatHistory)
                // Example: current [a,b,c], new page [c,d] and updated [d] give [a,b,c,c,d] after
                // addAll, then [a,b,c,d] after distinct, then [a,b,c] after removeAll.
                curChunkChatHistory = curChunkChatHistory.distinct().toMutableList()
                curChunkChatHistory.removeAll(curLastUpdatedChunkChatHistory)

                newChunkChatHistoryViewState.postValue(
                    DataViewState.Data(curChunkChatHistory)
                )
            }

            // The error carries the previously posted list, so the screen can keep showing the
            // history it already loaded.
            override fun onError(error: Throwable) {
                newChunkChatHistoryViewState.postValue(
                    DataViewState.Error(
                        error = error,
                        data = newChunkChatHistoryViewState.value?.data
                    )
                )
            }
        }

        // Disposing the previous subscription first stops an older page request from posting after
        // this one.
        loadChatHistoryUseCase.dispose()
        loadChatHistoryUseCase.execute(
            observer,
            LoadChatHistoryUseCase.Params.load(
                appointmentId,
                roomId,
                curChatHistoryOffset,
                HISTORY_LIMIT
            )
        )
    }

    fun listenChatHistoryByRoomId(roomId: String) {
        val disposableSubscriber = object : BaseFlowableSubscriber<ChatMessagePacket>() {

            override fun onNext(data: ChatMessagePacket) {
                // Accumulation starts before the message model is posted, but it finishes
                // asynchronously, so the ids may update after the message event.
                accumulateUpdatedChatHistoryIds(listOf(data))

                val chatMessage = chatMessagePacketMapper.map(data)
                lastUpdatedChatMessagePacketViewState.postValue(
                    DataViewState.Data(chatMessage)
                )
            }

            // Stream failures are posted to the ids view state rather than to the message event,
            // again with the last ids attached.
            override fun onError(error: Throwable) {
                lastUpdatedChatMessagePacketIdsViewState.postValue(
                    DataViewState.Error(
                        error = error,
                        data = lastUpdatedChatMessagePacketIdsViewState.value?.data
                    )
                )
            }
        }
        listenChatHistoryUseCase.dispose()
        listenChatHistoryUseCase.execute(disposableSubscriber, ListenChatHistoryUseCase.Params.listen(roomId))
    }

    private fun accumulateUpdatedChatHistoryIds(newPackets: List<ChatMessagePacket>) {

        val observer = object : BaseSingleObserver<List<String>>() {
            override fun onSuccess(data: List<String>) {
                // A later packet may have read the ids before an earlier result was posted, so each
                // result is added to the ids accumulated so far instead of replacing them.
                synchronized(this@ChatViewModel) {
                    // Example: accumulated [a,b] and a result of [b,c] become [a,b,c].
                    accumulatedUpdatedIds = (accumulatedUpdatedIds + data).distinct()
                    lastUpdatedChatMessagePacketIdsViewState.postValue(
                        DataViewState.Data(accumulatedUpdatedIds)
                    )
                }
            }

            // On failure the last posted ids stay attached, so earlier updates are not lost from
            // the view state.
            override fun onError(error: Throwable) {
                lastUpdatedChatMessagePacketIdsViewState.postValue(
                    DataViewState.Error(
                        error = error,
                        data = lastUpdatedChatMessagePacketIdsViewState.value?.data
                    )
                )
            }
        }

        // Both inputs come from the posted LiveData values at call time, not from
        // accumulatedUpdatedIds.
        val newChunkChatHistoryIds = newChunkChatHistoryViewState.value?.data ?: listOf()
        val lastUpdatedChatHistoryIds = lastUpdatedChatMessagePacketIdsViewState.value?.data ?: listOf()
        accumulateUpdatedChatHistoryIdsUseCase.execute(
            observer,
            AccumulateUpdatedChatHistoryIdsUseCase.Params.listen(
                lastUpdatedChatHistoryIds,
                newChunkChatHistoryIds,
                newPackets
            )
        )
    }

    /**
     * Requests the newest lastChatMessageCount messages from offset 0. It leaves
     * curChatHistoryOffset alone and only feeds the packets to accumulation. With no onError
     * override, failures go to BaseSingleObserver's own handling.
     */
    fun loadNewChatHistoryByRoomId(appointmentId: String, roomId: String, lastChatMessageCount: Int) {

        val observer = object : BaseSingleObserver<List<ChatMessagePacket>>() {

            override fun onSuccess(data: List<ChatMessagePacket>) {
                accumulateUpdatedChatHistoryIds(data)
            }
        }

        loadNewChatHistoryUseCase.dispose()
        loadNewChatHistoryUseCase.execute(
            observer,
            LoadChatHistoryUseCase.Params.load(
                appointmentId,
                roomId,
                0,
                lastChatMessageCount
            )
        )
    }

    /**
     * Asks for the appointment's PDF summary to be resent, then posts Success when it completes or
     * Error with the throwable.
     */
    fun loadResendPdfSummaryByAppointmentId(appointmentId: String) {

        val observer = object : BaseCompletableObserver() {
            override fun onComplete() {
                resendPdfSummaryViewState.postValue(ConfirmationViewState.Success())
            }

            override fun onError(error: Throwable) {
                resendPdfSummaryViewState.postValue(ConfirmationViewState.Error(error))
            }
        }
        loadResendPdfSummary.dispose()
        loadResendPdfSummary.execute(observer, LoadResendPdfSummary.Params.load(appointmentId))
    }

    /**
     * Returns the last posted updated ids, or an empty list if nothing has been posted or the last
     * post held no data.
     */
    fun getNewChatMessagePacketIds() = lastUpdatedChatMessagePacketIdsViewState.value?.data ?: listOf()

    /**
     * Disposes the live stream, both history loads and accumulation when the view model is
     * destroyed.
     */
    override fun onCleared() {
        listenChatHistoryUseCase.dispose()
        loadChatHistoryUseCase.dispose()
        loadNewChatHistoryUseCase.dispose()
        accumulateUpdatedChatHistoryIdsUseCase.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Page size for history requests, and the step by which the offset moves forward.
         */
        private const val HISTORY_LIMIT: Int = 10
    }
}
