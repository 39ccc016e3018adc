/*
 * Keeps a separate conversation filter list for each of three list types, each in its own LiveData
 * holder. A list is loaded once or followed as a stream; the domain list is mapped to view models
 * and posted as a loaded state, and failures are posted as an error state. Reset clears every item
 * locally without saving. Save maps the current loaded list back to domain filters, so a list must
 * reach the loaded state before it is saved. Each Rx subscription is added to the inherited
 * subscriptions container, and only when that container is non-null.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.filters.domain.interactor.FlowConversationFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetConversationFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveConversationFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.presentation.mapper.ConversationFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

class ConversationFilterViewModel @Inject constructor(
    private val getConversationFilterListUseCase: GetConversationFilterListUseCase,
    private val flowConversationFilterListUseCase: FlowConversationFilterListUseCase,
    private val saveConversationFilterListUseCase: SaveConversationFilterListUseCase,
    private val conversationFilterItemMapper: ConversationFilterItemMapper
) : BaseViewModel() {
    private val log = FemiLogger.getLogger(ConversationFilterViewModel::class.java)

    /**
     * Each list type gets its own holder, so loading one list never overwrites the state of
     * another.
     */
    private val unenforcedConversationFilterViewStates = MutableLiveData<ConversationFilterViewState>()

    private val enforcedConversationFilterViewStates = MutableLiveData<ConversationFilterViewState>()

    private val archiveConversationFilterViewStates = MutableLiveData<ConversationFilterViewState>()

    /**
     * Only the exact strings UNENFORCED, ENFORCED and ARCHIVE are accepted; any other value,
     * including a different letter case, throws, and every public method below calls this first.
     */
    fun getConversationFilterViewState(listType: String): MutableLiveData<ConversationFilterViewState> {
        return when (listType) {
            "UNENFORCED" -> unenforcedConversationFilterViewStates
            "ENFORCED" -> enforcedConversationFilterViewStates
            "ARCHIVE" -> archiveConversationFilterViewStates
            else -> throw java.lang.IllegalStateException("Unknown ListType")
        }
    }

    /**
     * One-shot load; postValue applies the result on the main thread later, so reading the
     * holder's value right after this call may still return the previous state.
     */
    fun getConversationFilterList(listType : String) {
        val disposable = getConversationFilterListUseCase.execute(
            object : BaseSingleObserver<List<ConversationFilter>>() {
                override fun onSuccess(data: List<ConversationFilter>) {
                    val filterList = conversationFilterItemMapper.map(data)
                    getConversationFilterViewState(listType).postValue(
                        ConversationFilterViewState.ConversationFilterLoadedViewState(
                            filterList
                        )
                    )
                }

                override fun onError(error: Throwable) {
                    // On failure the holder gets an error state, so the items from any earlier
                    // load are no longer available through getConversationFilterListItems.
                    getConversationFilterViewState(listType).postValue(
                        ConversationFilterViewState.ConversationFilterErrorViewState(
                            error
                        )
                    )
                    log.error("ConversationFilterViewModel = $error")
                }
            },
            GetConversationFilterListUseCase.Params.load(listType)
        )

        // If subscriptions is null the disposable is not tracked and is not disposed along with
        // it.
        subscriptions?.add(disposable)
    }

    /**
     * Unlike the one-shot load, every emission replaces the posted state until the subscription is
     * disposed, so a later emission can overwrite a reset that has not been saved.
     */
    fun flowConversationFilterList(listType : String) {
        val disposable = flowConversationFilterListUseCase.execute(
            object : BaseFlowableSubscriber<List<ConversationFilter>>() {
                override fun onNext(data: List<ConversationFilter>) {
                    val filterList = conversationFilterItemMapper.map(data)
                    getConversationFilterViewState(listType).postValue(
                        ConversationFilterViewState.ConversationFilterLoadedViewState(
                            filterList
                        )
                    )
                }

                override fun onError(error: Throwable) {
                    getConversationFilterViewState(listType).postValue(
                        ConversationFilterViewState.ConversationFilterErrorViewState(
                            error
                        )
                    )
                    log.error("ConversationFilterViewModel = $error")
                }
            },
            FlowConversationFilterListUseCase.Params.load(listType)
        )

        subscriptions?.add(disposable)
    }

    fun saveConversationFilterList(listType : String) {
        // Requires the holder to hold a loaded state; for null, loading or error states the cast
        // throws before anything is saved.
        val listItems = (getConversationFilterViewState(listType).value as ConversationFilterViewState.ConversationFilterLoadedViewState).items
        val disposable = saveConversationFilterListUseCase.execute(
            object : DisposableCompletableObserver() {
                // Success posts nothing because the holder already shows the saved items.
                override fun onComplete() {

                }

                override fun onError(error: Throwable) {
                    log.error("ConversationFilterViewModel = $error")
                }
            },
            conversationFilterItemMapper.reverse(listItems)
        )

        subscriptions?.add(disposable)
    }

    /**
     * When the state is not loaded, reset does nothing.
     */
    fun resetConversationFilterList(listType : String) {
        val viewState = getConversationFilterViewState(listType).value
        if (viewState is ConversationFilterViewState.ConversationFilterLoadedViewState) {
            getConversationFilterViewState(listType).postValue(
                ConversationFilterViewState.ConversationFilterLoadedViewState(
                    getResetData(
                        viewState.items
                    )
                )
            )
        }
    }

    /**
     * Builds a new list with one copy per item, in the same order, that keeps status and list type
     * and passes false as the second argument; for example, three items in give three copies out.
     * New objects are posted instead of changing the old ones in place.
     */
    private fun getResetData(oldData: List<ConversationFilterModel>): List<ConversationFilterModel> {
        val newData = ArrayList<ConversationFilterModel>(oldData.size)
        oldData.forEach {
            newData.add(
                ConversationFilterModel(
                    it.conversationStatus,
                    false,
                    it.listType
                )
            )
        }
        return newData
    }

    /**
     * Any state other than loaded, including no state yet, gives an empty list.
     */
    fun getConversationFilterListItems(listType : String): List<ConversationFilterModel> {
        val value = getConversationFilterViewState(listType).value
        return if (value is ConversationFilterViewState.ConversationFilterLoadedViewState) {
            value.items
        } else {
            ArrayList()
        }
    }

    // Active only when some, but not all, items are selected.
    fun isConversationFilterActive(listType : String): Boolean {
        val listItems = getConversationFilterListItems(listType)
        // For example, 2 of 3 selected gives true, while 0 of 3 and 3 of 3 give false; an empty
        // list gives false because any is false.
        return listItems.any { it.selected } && !listItems.all { it.selected }
    }

    sealed class ConversationFilterViewState {
        class ConversationFilterLoadingViewState :
            ConversationFilterViewState()
        class ConversationFilterLoadedViewState(val items: List<ConversationFilterModel>) :
            ConversationFilterViewState()

        class ConversationFilterErrorViewState(val error: Throwable) : ConversationFilterViewState()
    }
}
