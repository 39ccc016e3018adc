/*
 * Keeps one filter view state per list type, looked up by the exact strings "ENFORCED",
 * "UNENFORCED" and "ARCHIVE". The state is filled by a one-shot load or a continuous stream of
 * StateFilterItem lists, which the mapper turns into StateFilterModel items. The loading LiveData
 * is shared by all three lists: it turns on when a load starts and off on each result or error.
 * Saving and resetting act on whichever list is currently loaded for the type, so a load must come
 * first.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.filters.domain.interactor.FlowStateFilterLIstUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetStateFilterLIstUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveStateFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.components.filters.presentation.extension.resetSelection
import com.elravia.telemed.components.filters.presentation.mapper.StateFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.StateFilterViewModel.StateFilterViewState.StateFilterLoadedViewState
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel

import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

class StateFilterViewModel @Inject constructor(
    private val getStateFilterLIstUseCase: GetStateFilterLIstUseCase,
    private val flowStateFilterLIstUseCase: FlowStateFilterLIstUseCase,
    private val saveStateFilterListUseCase: SaveStateFilterListUseCase,
    private val stateFilterItemMapper: StateFilterItemMapper
) : BaseViewModel() {

    /**
     * Each list type has its own LiveData, so loading one type never overwrites another;
     * getStateFilterViewState is the only selector.
     */
    private val unenforcedStateFilterViewStates = MutableLiveData<StateFilterViewState>()
    private val enforcedStateFilterViewStates = MutableLiveData<StateFilterViewState>()
    private val archiveStateFilterViewStates = MutableLiveData<StateFilterViewState>()

    /**
     * There is a single flag for all list types, so overlapping loads of different types toggle
     * the same value.
     */
    val appointmentStateLoadingViewStates = MutableLiveData<LoadingViewState>()

    /**
     * Any other string, including lowercase spellings, throws IllegalStateException, even when
     * called from inside a use-case callback.
     */
    fun getStateFilterViewState(listType: String): MutableLiveData<StateFilterViewState> {
        return when (listType) {
            "ENFORCED"     -> enforcedStateFilterViewStates
            "UNENFORCED"   -> unenforcedStateFilterViewStates
            "ARCHIVE"      -> archiveStateFilterViewStates
            else           -> throw IllegalStateException("Unknown ListType")
        }
    }

    fun getStateFilterList(listType: String) {
        appointmentStateLoadingViewStates.postValue(LoadingViewState.ShowLoading(true))

        subscriptions?.add(
            getStateFilterLIstUseCase.execute(
                object : BaseSingleObserver<List<StateFilterItem>>() {
                    // Loading is hidden before mapping, and the posted state replaces whatever the
                    // list held before, selections included.
                    override fun onSuccess(data: List<StateFilterItem>) {
                        appointmentStateLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))
                        val items = stateFilterItemMapper.map(data)
                        getStateFilterViewState(listType).postValue(
                            StateFilterLoadedViewState(
                                items
                            )
                        )
                    }

                    // On failure, only the loading flag changes and the previous view state for
                    // the list stays as it was.
                    override fun onError(error: Throwable) {
                        appointmentStateLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))
                    }
                },
                GetStateFilterLIstUseCase.Params.load(listType)
            )
        )
    }

    fun flowStateFilterList(listType: String) {
        appointmentStateLoadingViewStates.postValue(LoadingViewState.ShowLoading(true))

        subscriptions?.add(
            flowStateFilterLIstUseCase.execute(
                object : BaseFlowableSubscriber<List<StateFilterItem>>() {
                    // Every emission replaces the whole list state, so a later emission discards
                    // selections made on the previous one.
                    override fun onNext(data: List<StateFilterItem>) {
                        appointmentStateLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))
                        val items = stateFilterItemMapper.map(data)
                        getStateFilterViewState(listType).postValue(
                            StateFilterLoadedViewState(
                                items
                            )
                        )
                    }

                    override fun onError(error: Throwable) {
                        appointmentStateLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))
                    }

                },
                FlowStateFilterLIstUseCase.Params.load(listType)
            )
        )
    }

    /**
     * This requires that the list was already loaded: the cast throws if the LiveData is empty.
     * The items are reverse-mapped back to domain objects before being handed to the use case.
     */
    fun saveStateFilterList(listType: String) {
        subscriptions?.add(saveStateFilterListUseCase.execute(object :
            DisposableCompletableObserver() {
            override fun onComplete() {
            }

            override fun onError(error: Throwable) {
            }
        }, stateFilterItemMapper.reverse((getStateFilterViewState(listType).value as StateFilterLoadedViewState).items)))
    }

    /**
     * Nothing happens unless the list is loaded. Because postValue applies on the main thread
     * later, an immediate read of the items may still return the old selections.
     */
    fun resetStateFilterList(listType: String) {
        val viewState = getStateFilterViewState(listType).value
        if (viewState is StateFilterLoadedViewState) {
            val list = viewState.items
            val items = list.map { it.resetSelection() }

            getStateFilterViewState(listType).postValue(StateFilterLoadedViewState(items))
        }
    }

    fun getAppointmentStateFilterListItems(listType: String): List<StateFilterModel> {
        // A list that is not loaded yields an empty list rather than null, so callers need no
        // check.
        val viewState = getStateFilterViewState(listType).value as? StateFilterLoadedViewState ?: return ArrayList()
        return viewState.items
    }

    // Active when some, but not all, states are selected
    fun isAppointmentStateFilterActive(listType: String): Boolean {
        // For example, three items with one selected gives true, while all three or none selected
        // gives false. An empty or unloaded list also gives false.
        return getAppointmentStateFilterListItems(listType).any { it.selected } && getAppointmentStateFilterListItems(listType).any { !it.selected }
    }

    sealed class StateFilterViewState {
        class StateFilterLoadedViewState(val items: List<StateFilterModel>) : StateFilterViewState()
    }
}
