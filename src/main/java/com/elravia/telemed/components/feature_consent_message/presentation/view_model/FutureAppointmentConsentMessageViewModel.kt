/*
 * Drives the future-appointment consent screen. It loads the consent texts for an appointment,
 * lets the user decline a conversation or move it to pending, and streams updates for a
 * conversation. Each action hands an inline observer to an injected use case. The observer's
 * callbacks post results into one of four LiveData fields that the UI observes. Because postValue
 * is used, results may come from any thread and are delivered on the main thread. The consent load
 * and the update stream dispose their use case before subscribing again.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.UpdateConversationUseCase
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationUpdateMapper
import com.elravia.telemed.components.conversations.presentation.model.ConversationUpdateModel
import com.elravia.telemed.components.feature_consent_message.domain.interactor.LoadFutureAppointmentConsentMessages
import com.elravia.telemed.components.feature_consent_message.domain.model.FutureAppointmentConsentMessage
import com.elravia.telemed.components.feature_consent_message.presentation.mapper.FutureAppointmentConsentMessageMapper
import com.elravia.telemed.components.feature_consent_message.presentation.model.FutureAppointmentConsentMessageModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState

import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

class FutureAppointmentConsentMessageViewModel @Inject constructor(
    private val declineConversationUseCase: DeclineConversationUseCase,
    private val updateConversationUseCase: UpdateConversationUseCase,
    private val conversationUpdatesUseCase: ConversationUpdatesUseCase,
    private val loadFutureAppointmentConsentMessages: LoadFutureAppointmentConsentMessages,
    private val futureAppointmentConsentMessageMapper: FutureAppointmentConsentMessageMapper,
    private val conversationUpdateMapper: ConversationUpdateMapper,
) : ViewModel() {

    /**
     * Holds Loading, Data or Error for the consent texts. Loading and Error carry the last loaded
     * model, so the screen can keep showing earlier texts.
     */
    val futureAppointmentConsentMessagesViewState = MutableLiveData<LoadingDataViewState<FutureAppointmentConsentMessageModel>>()
    val conversationUpdateViewState = MutableLiveData<DataViewState<ConversationUpdateModel>>()
    /**
     * Decline and pending outcomes share ConfirmationViewState. Decline reports both Success and
     * Error, while pending only ever reports Success.
     */
    val declineConversationViewState = MutableLiveData<ConfirmationViewState>()
    val pendingConversationViewState = MutableLiveData<ConfirmationViewState>()

    fun loadFutureAppointmentConsentMessages(appointmentId: String) {
        // This reads value, the last value actually set, so it is null on the first call and
        // equals m after a Data(m) was delivered. A post that is still pending is not visible
        // here.
        futureAppointmentConsentMessagesViewState.postValue(
            LoadingDataViewState.Loading(
                futureAppointmentConsentMessagesViewState.value?.data
            )
        )
        val observer = object : BaseSingleObserver<FutureAppointmentConsentMessage>() {
            override fun onSuccess(data: FutureAppointmentConsentMessage) {
                val futureAppointmentConsentMessage =
                    futureAppointmentConsentMessageMapper.map(data)
                futureAppointmentConsentMessagesViewState.postValue(
                    LoadingDataViewState.Data(
                        futureAppointmentConsentMessage
                    )
                )
            }

            // Keeps the previously shown data next to the error. For example, a reload that fails
            // after a successful load still exposes the earlier texts.
            override fun onError(error: Throwable) {
                futureAppointmentConsentMessagesViewState.postValue(
                    LoadingDataViewState.Error(
                        error,
                        futureAppointmentConsentMessagesViewState.value?.data
                    )
                )
            }
        }
        // The use case is disposed before each execute, so every call starts from a disposed use
        // case before the new observer is subscribed.
        loadFutureAppointmentConsentMessages.dispose()
        loadFutureAppointmentConsentMessages.execute(
            observer,
            LoadFutureAppointmentConsentMessages.Params.load(appointmentId)
        )
    }

    /**
     * Invokes the decline use case as a function. Success posts Success whatever the returned
     * Conversation contains, and failure posts Error carrying the throwable.
     */
    fun declineConversation(conversationId: Int) {
        val observer = object : DisposableSingleObserver<Conversation>() {
            override fun onSuccess(t: Conversation) {
                declineConversationViewState.postValue(ConfirmationViewState.Success())
            }

            override fun onError(e: Throwable) {
                declineConversationViewState.postValue(ConfirmationViewState.Error(e))
            }

        }
        declineConversationUseCase(
            observer,
            DeclineConversationUseCase.Params.declineConversation(conversationId)
        )
    }

    /**
     * Requests status 8 for the conversation and posts Success once the update completes.
     */
    fun pendingConversation(conversationId: Int) {
        val observer = object : DisposableSingleObserver<Conversation>() {
            override fun onSuccess(t: Conversation) {
                pendingConversationViewState.postValue(ConfirmationViewState.Success())
            }

            // A failure posts nothing, so pendingConversationViewState keeps whatever value it had
            // before.
            override fun onError(e: Throwable) {
                return
            }

        }
        // 8 is the pending conversation status
        updateConversationUseCase(
            observer,
            UpdateConversationUseCase.Params.updateConversation(conversationId, 8)
        )
    }

    /**
     * Subscribes to a stream of updates for one conversation and posts each mapped update as Data.
     * With postValue, if several updates arrive before the main thread runs, observers may receive
     * only the latest one.
     */
    fun listenConversation(conversationId: Int) {
        val observer = object : BaseFlowableSubscriber<ConversationUpdate>() {
            override fun onNext(data: ConversationUpdate) {
                val conversationUpdate = conversationUpdateMapper.map(data)
                conversationUpdateViewState.postValue(DataViewState.Data(conversationUpdate))
            }

            // Stream errors are dropped without touching conversationUpdateViewState.
            override fun onError(error: Throwable) {
                return
            }
        }

        // This disposes before subscribing, following the same pattern as the consent load.
        // onCleared disposes it again when the ViewModel goes away.
        conversationUpdatesUseCase.dispose()
        conversationUpdatesUseCase(
            observer,
            ConversationUpdatesUseCase.Params.updates(conversationId)
        )
    }

    /**
     * Disposes the update-stream subscription before the ViewModel is cleared.
     */
    override fun onCleared() {
        conversationUpdatesUseCase.dispose()
        super.onCleared()
    }
}
