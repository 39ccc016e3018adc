/*
 * Loads the conversation history of one appointment and publishes its progress and result through
 * two LiveData streams that the screen observes. A call to loadConversations first raises the
 * loading flag, then runs the use case with an inline observer. On success that observer maps the
 * domain cards to presentation models and posts them; on error it only lowers the loading flag.
 * The disposable from the use case is added to subscriptions, which is inherited from
 * BaseViewModel.
 */
package com.elravia.telemed.components.conversation_history.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.conversation_history.domain.interactor.GetConversationHistoriesUseCase
import com.elravia.telemed.components.conversation_history.domain.model.ConversationCard
import com.elravia.telemed.components.conversation_history.presentation.mapper.ConversationCardModelMapper
import com.elravia.telemed.components.conversation_history.presentation.model.ConversationCardModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import javax.inject.Inject

/**
 * Conversation history view model.
 *
 *
 */
class ConversationHistoryViewModel @Inject constructor(
    private val getConversationHistoriesUseCase: GetConversationHistoriesUseCase,
    private val conversationCardModelMapper: ConversationCardModelMapper
) : BaseViewModel() {

    /**
     * Receives ShowLoading(true) when a load starts and ShowLoading(false) when it ends, whichever
     * way it ends.
     */
    val loadingViewStates = MutableLiveData<LoadingViewState>()

    /**
     * Only successful loads post here, so after a failed load observers keep whatever data they
     * last received.
     */
    val dataViewStates = MutableLiveData<DataViewState>()

    /**
     * Retrieve conversations.
     *
     * @param appointmentId Appointment id.
     */
    fun loadConversations(appointmentId: String) {
        // postValue can be called from any thread, but if two posts land before the main thread
        // dispatches, observers see only the last one.
        loadingViewStates.postValue(LoadingViewState.ShowLoading(true))

        val observer = object : BaseSingleObserver<List<ConversationCard>>() {
            override fun onSuccess(data: List<ConversationCard>) {
                loadingViewStates.postValue(LoadingViewState.ShowLoading(false))

                val conversationCardModels = conversationCardModelMapper.map(data)

                dataViewStates.postValue(
                    DataViewState.DataLoadSuccessViewState(
                        conversationCardModels
                    )
                )
            }

            // The error is not forwarded to either stream; the only visible effect is that the
            // loading flag is lowered.
            override fun onError(error: Throwable) {
                loadingViewStates.postValue(LoadingViewState.ShowLoading(false))
            }
        }

        subscriptions?.add(getConversationHistoriesUseCase.execute(observer, appointmentId))
    }

    /**
     * Has one subtype so far, which carries the mapped models.
     */
    sealed class DataViewState {
        class DataLoadSuccessViewState(val data: List<ConversationCardModel>) : DataViewState()
    }
}
