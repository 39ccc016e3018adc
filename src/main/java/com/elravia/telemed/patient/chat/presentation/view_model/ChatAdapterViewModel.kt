/*
 * Builds the items for a chat screen's adapter by running use cases with appointment data and chat
 * room identifiers, and posts each result into one of six LiveData holders that the view observes.
 * Each public method calls dispose on its use case before executing it again, so a repeat call
 * replaces the earlier subscription. The waiting room, hint and cancel methods post one result per
 * call, while the chat history, new chat and gallery streams keep posting lists until they are
 * disposed. The chat history holder is written both by its stream and by the PDF running status
 * update.
 */
package com.elravia.telemed.patient.chat.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointment_crud.presentation.mapper.AppointmentMapper
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.AppointmentEstimatedTimeModelMapper
import com.elravia.telemed.components.appointment_estimated_time.presentation.model.AppointmentEstimatedTimeModel
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.core.base.domain.observer.BaseMaybeObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.chat.domen.interactor.BuildCancelAdapterItemUseCase
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingHintAdapterItemUseCase
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingRoomAdapterItemUseCase
import com.elravia.telemed.patient.chat.domen.interactor.FlowChatHistoryAdapterItemUseCase
import com.elravia.telemed.patient.chat.domen.interactor.FlowNewChatAdapterItemUseCase
import com.elravia.telemed.patient.chat.domen.interactor.UpdatePDFMessageRunningStatusUseCase
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingRoomAdapterModel
import javax.inject.Inject

/**
 * The two mappers' reverse calls turn the presentation models handed in by the caller into the
 * values the use case params are built from.
 */
class ChatAdapterViewModel @Inject constructor(
    private val buildWaitingRoomAdapterItemUseCase: BuildWaitingRoomAdapterItemUseCase,
    private val buildWaitingHintAdapterItemUseCase: BuildWaitingHintAdapterItemUseCase,
    private val buildCancelAdapterItemUseCase: BuildCancelAdapterItemUseCase,
    private val flowChatHistoryAdapterItemUseCase: FlowChatHistoryAdapterItemUseCase,
    private val updatePDFMessageRunningStatusUseCase: UpdatePDFMessageRunningStatusUseCase,
    private val flowNewChatAdapterItemUseCase: FlowNewChatAdapterItemUseCase,
    private val flowGalleryAdapterItemUseCase: FlowGalleryAdapterItemUseCase,
    private val appointmentEstimatedTimeModelMapper: AppointmentEstimatedTimeModelMapper,
    private val appointmentMapper: AppointmentMapper
) : ViewModel() {

    /**
     * Model is nullable because a waiting room use case that completes without an item posts
     * Data(null), which tells the view to show nothing.
     */
    val waitingRoomAdapterItemViewState = MutableLiveData<DataViewState<ChatWaitingRoomAdapterModel?>>()
    val waitingHintAdapterItemViewState = MutableLiveData<DataViewState<ChatWaitingHintAdapterModel?>>()
    /**
     * Holds whether the cancel item should be shown, and falls back to false when the check fails.
     */
    val cancelItemVisibleViewState = MutableLiveData<DataViewState<Boolean>>()
    /**
     * Shared by flowChatHistoryAdapterItem and updatePDFMessageRunningStatus, so the last list
     * posted by either one is what the view renders.
     */
    val chatHistoryAdapterItemViewState = MutableLiveData<DataViewState<List<BaseChatModel>>>()
    val newChatAdapterItemViewState = MutableLiveData<DataViewState<List<BaseChatModel>>>()
    val galleryAdapterItemViewState = MutableLiveData<DataViewState<List<GalleryItemModel>>>()

    /**
     * Either argument may be null, and a null model is passed on as a null param instead of being
     * mapped.
     */
    fun buildWaitingRoomItem(
        appointmentModel: AppointmentModel?,
        estimateTimeModel: AppointmentEstimatedTimeModel?
    ) {
        fun onSuccess(item: ChatWaitingRoomAdapterModel?) {
            waitingRoomAdapterItemViewState.postValue(DataViewState.Data(data = item))
        }

        fun onError(error: Throwable) {
            waitingRoomAdapterItemViewState.postValue(DataViewState.Error(error = error))
        }

        val appointment = appointmentModel?.let {
            appointmentMapper.reverse(it)
        }

        val estimateTime = estimateTimeModel?.let {
            appointmentEstimatedTimeModelMapper.reverse(it)
        }

        // Disposing first means a slow earlier build for old appointment data does not post over
        // the result of this call.
        buildWaitingRoomAdapterItemUseCase.dispose()
        buildWaitingRoomAdapterItemUseCase.execute(
            object : BaseMaybeObserver<ChatWaitingRoomAdapterModel>() {
                override fun onSuccess(data: ChatWaitingRoomAdapterModel) = onSuccess(data)
                // An empty Maybe still posts Data(null), so the view gets an update that clears
                // the item instead of keeping an old one.
                override fun onComplete() = onSuccess(null)
                override fun onError(error: Throwable) = onError(error)
            },
            BuildWaitingRoomAdapterItemUseCase.Params.build(
                appointment = appointment,
                estimatedTimeModel = estimateTime
            )
        )
    }

    /**
     * Unlike the waiting room item, this needs a non-null appointment, and the instruction text
     * becomes the hint's header.
     */
    fun buildWaitingHintItem(appointmentModel: AppointmentModel, instructionMessage: String) {
        fun onSuccess(item: ChatWaitingHintAdapterModel?) {
            waitingHintAdapterItemViewState.postValue(DataViewState.Data(data = item))
        }

        fun onError(error: Throwable) {
            waitingHintAdapterItemViewState.postValue(DataViewState.Error(error = error))
        }

        val appointment = appointmentMapper.reverse(appointmentModel)

        buildWaitingHintAdapterItemUseCase.dispose()
        buildWaitingHintAdapterItemUseCase.execute(
            object : BaseMaybeObserver<ChatWaitingHintAdapterModel>() {
                override fun onSuccess(data: ChatWaitingHintAdapterModel) = onSuccess(data)
                override fun onComplete() = onSuccess(null)
                override fun onError(error: Throwable) = onError(error)
            },
            BuildWaitingHintAdapterItemUseCase.Params.build(
                appointment = appointment,
                header = instructionMessage
            )
        )
    }

    /**
     * Runs as a Single, so every call ends in exactly one Boolean or one error posted to
     * cancelItemVisibleViewState.
     */
    fun buildCancelAdapterItem(appointmentModel: AppointmentModel) {
        fun onSuccess(isVisible: Boolean) {
            cancelItemVisibleViewState.postValue(DataViewState.Data(data = isVisible))
        }

        fun onError(error: Throwable) {
            // The error state carries false as its data, so an observer that only reads data hides
            // the cancel item.
            cancelItemVisibleViewState.postValue(DataViewState.Error(error = error, data = false))
        }

        val appointment = appointmentMapper.reverse(appointmentModel)

        buildCancelAdapterItemUseCase.dispose()
        buildCancelAdapterItemUseCase.execute(
            object : BaseSingleObserver<Boolean>() {
                override fun onSuccess(data: Boolean) = onSuccess(data)
                override fun onError(error: Throwable) = onError(error)
            },
            BuildCancelAdapterItemUseCase.Params.build(appointment = appointment)
        )
    }

    /**
     * Streams the full message list for a room and passes the ids of new packets along with the
     * room id, posting every list the stream emits.
     */
    fun flowChatHistoryAdapterItem(
        roomId: String,
        newChatMessagePacketIds: List<String>
    ) {
        fun onNext(items: List<BaseChatModel>) {
            chatHistoryAdapterItemViewState.postValue(DataViewState.Data(data = items))
        }

        fun onError(error: Throwable) {
            // Keeps the last list in the error state so the chat does not go blank, and orEmpty
            // gives an empty list when nothing was posted yet, for example on the first emission
            // failing.
            chatHistoryAdapterItemViewState.postValue(DataViewState.Error(error = error, data = chatHistoryAdapterItemViewState.value?.data.orEmpty()))
        }
        // Any running PDF status update is cancelled first because it posts into the same holder
        // and could otherwise replace the history list from the restarted stream with a list built
        // from older items.
        updatePDFMessageRunningStatusUseCase.dispose()
        flowChatHistoryAdapterItemUseCase.dispose()
        flowChatHistoryAdapterItemUseCase.execute(
            object : BaseFlowableSubscriber<List<BaseChatModel>>() {
                override fun onNext(data: List<BaseChatModel>) = onNext(data)
                override fun onError(error: Throwable) = onError(error)
            },
            FlowChatHistoryAdapterItemUseCase.Params.flow(
                roomId = roomId,
                chatMessagePacketIds = newChatMessagePacketIds
            )
        )
    }

    /**
     * Takes the current items and the running flag, and posts the list returned by the use case
     * into the chat history holder, replacing what the history stream posted last.
     */
    fun updatePDFMessageRunningStatus(items: List<BaseChatModel>, isRunning: Boolean) {
        fun onSuccess(item: List<BaseChatModel>) {
            chatHistoryAdapterItemViewState.postValue(DataViewState.Data(data = item))
        }

        updatePDFMessageRunningStatusUseCase.dispose()
        updatePDFMessageRunningStatusUseCase.execute(
            object : BaseSingleObserver<List<BaseChatModel>>() {
                override fun onSuccess(data: List<BaseChatModel>) = onSuccess(data)
            },
            UpdatePDFMessageRunningStatusUseCase.Params.build(items, isRunning)
        )
    }

    /**
     * Same pattern as the history stream, but posts into a separate holder for newly arrived
     * messages.
     */
    fun flowNewChatAdapterItem(roomId: String, newChatMessagePacketIds: List<String>) {
        fun onNext(items: List<BaseChatModel>) {
            newChatAdapterItemViewState.postValue(DataViewState.Data(data = items))
        }

        fun onError(error: Throwable) {
            // As with history, a failure keeps the last posted list, or an empty list if none,
            // next to the error.
            newChatAdapterItemViewState.postValue(
                DataViewState.Error(
                    error = error,
                    data = newChatAdapterItemViewState.value?.data.orEmpty()
                )
            )
        }

        flowNewChatAdapterItemUseCase.dispose()
        flowNewChatAdapterItemUseCase.execute(
            object : BaseFlowableSubscriber<List<BaseChatModel>>() {
                override fun onNext(data: List<BaseChatModel>) = onNext(data)
                override fun onError(error: Throwable) = onError(error)
            },
            FlowNewChatAdapterItemUseCase.Params.flow(
                roomId = roomId,
                newChatMessagePacketIds = newChatMessagePacketIds
            )
        )
    }

    /**
     * Streams gallery items for the given appointment and room, replacing any earlier gallery
     * subscription.
     */
    fun flowGalleryAdapterItem(appointmentId: String, roomId: String) {
        fun onNext(items: List<GalleryItemModel>) {
            galleryAdapterItemViewState.postValue(DataViewState.Data(data = items))
        }

        fun onError(error: Throwable) {
            galleryAdapterItemViewState.postValue(
                DataViewState.Error(
                    error = error,
                    data = galleryAdapterItemViewState.value?.data.orEmpty()
                )
            )
        }
        flowGalleryAdapterItemUseCase.dispose()
        flowGalleryAdapterItemUseCase.execute(
            object : BaseFlowableSubscriber<List<GalleryItemModel>>() {
                override fun onNext(data: List<GalleryItemModel>) = onNext(data)
                override fun onError(error: Throwable) = onError(error)
            },
            FlowGalleryAdapterItemUseCase.Params.flow(appointmentId, roomId)
        )
    }

    /**
     * Derived on each read from the last gallery value; for items A (downloaded) and B (not
     * downloaded) it returns just A, and with no value posted it returns an empty list.
     */
    val downloadedGalleryAdapterItem: List<GalleryItemModel> get() {
        return galleryAdapterItemViewState.value?.data?.filter { it.isDownloaded }.orEmpty()
    }

    /**
     * Disposes the three stream subscriptions when the ViewModel is cleared so they stop posting
     * to LiveData that no screen observes.
     */
    override fun onCleared() {
        super.onCleared()
        flowNewChatAdapterItemUseCase.dispose()
        flowChatHistoryAdapterItemUseCase.dispose()
        flowGalleryAdapterItemUseCase.dispose()
    }

}
