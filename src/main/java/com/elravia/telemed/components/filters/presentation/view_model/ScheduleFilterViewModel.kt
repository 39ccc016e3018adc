/*
 * Keeps schedule filter lists for three list types, each in its own LiveData picked by a type
 * string, plus one loading LiveData shared by all of them. A list is loaded once through a
 * single-result use case or kept current through a flowable one. In both paths the domain filters
 * pass through the item mapper and are posted as a loaded state. Reset, save and the active check
 * then work on whatever loaded state the matching LiveData holds, so they rely on an earlier load
 * for that type.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.filters.domain.interactor.FlowScheduleFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetScheduleFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveScheduleFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.presentation.extension.resetSelection
import com.elravia.telemed.components.filters.presentation.mapper.ScheduleFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.ScheduleFilterViewModel.ScheduleFilterViewState.ScheduleFilterLoadedViewState
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver
import javax.inject.Inject

class ScheduleFilterViewModel @Inject constructor(
    private val getScheduleFilterListUseCase: GetScheduleFilterListUseCase,
    private val flowScheduleFilterListUseCase: FlowScheduleFilterListUseCase,
    private val saveScheduleFilterListUseCase: SaveScheduleFilterListUseCase,
    private val scheduleFilterItemMapper: ScheduleFilterItemMapper,
) : BaseViewModel() {

    /**
     * This is the only state, so a list that has not loaded yet holds null, and the readers below
     * treat that as not loaded.
     */
    sealed class ScheduleFilterViewState {
        class ScheduleFilterLoadedViewState(val items: List<ScheduleFilterModel>) :
            ScheduleFilterViewState()
    }

    private val unenforcedScheduleFilterViewStates = MutableLiveData<ScheduleFilterViewState>()
    private val enforcedScheduleFilterViewStates = MutableLiveData<ScheduleFilterViewState>()
    private val archiveScheduleFilterViewStates = MutableLiveData<ScheduleFilterViewState>()

    /**
     * Every list type shares this flag, so when two types load at once, the first answer hides the
     * loading indicator for both.
     */
    val scheduleLoadingViewStates = MutableLiveData<LoadingViewState>()

    /**
     * The match is exact and case-sensitive, and any other string throws IllegalStateException,
     * even inside the callbacks below.
     */
    fun getScheduleFilterViewState(listType: String) = when (listType) {
        "ENFORCED" -> enforcedScheduleFilterViewStates
        "UNENFORCED" -> unenforcedScheduleFilterViewStates
        "ARCHIVE" -> archiveScheduleFilterViewStates
        else -> throw IllegalStateException("Unknown ListType")
    }

    fun getScheduleFilterList(listType: String) {

        scheduleLoadingViewStates.postValue(LoadingViewState.ShowLoading(true))

        // The list type sets the use case params and picks which LiveData gets the mapped result.
        // An error only clears the loading flag and keeps the last loaded list.
        subscriptions?.add(getScheduleFilterListUseCase.execute(object : BaseSingleObserver<List<ScheduleFilter>>() {
            override fun onSuccess(data: List<ScheduleFilter>) {
                scheduleLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))

                val scheduleFilterViewItems = scheduleFilterItemMapper.map(data)
                getScheduleFilterViewState(listType).postValue(ScheduleFilterLoadedViewState(scheduleFilterViewItems))
            }

            override fun onError(error: Throwable) {
                scheduleLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))
            }
        }, GetScheduleFilterListUseCase.Params.load(listType)))
    }

    fun flowScheduleFilterList(listType: String) {

        scheduleLoadingViewStates.postValue(LoadingViewState.ShowLoading(true))

        // Each emission clears the loading flag again and replaces the whole list, which
        // overwrites any reset posted since the previous emission.
        subscriptions?.add(flowScheduleFilterListUseCase.execute(object : BaseFlowableSubscriber<List<ScheduleFilter>>() {
            override fun onNext(data: List<ScheduleFilter>) {
                scheduleLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))

                val scheduleFilterViewItems = scheduleFilterItemMapper.map(data)
                getScheduleFilterViewState(listType).postValue(ScheduleFilterLoadedViewState(scheduleFilterViewItems))
            }

            override fun onError(error: Throwable) {
                scheduleLoadingViewStates.postValue(LoadingViewState.ShowLoading(false))
            }
        }, FlowScheduleFilterListUseCase.Params.load(listType)))
    }

    fun saveScheduleFilterList(listType: String) {
        // The items are read back from the current loaded state and turned into domain filters by
        // the mapper's reverse before saving. Neither completion nor error updates any LiveData.
        subscriptions?.add(saveScheduleFilterListUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
            }

            override fun onError(error: Throwable) {
            }
        }, scheduleFilterItemMapper.reverse((getScheduleFilterViewState(listType).value as ScheduleFilterLoadedViewState).items)))
    }

    fun resetScheduleFilterList(listType: String) {
        val currentData = getScheduleFilterViewState(listType).value
        // Nothing happens when the list has not loaded.
        if (currentData is ScheduleFilterLoadedViewState) {
            val updatedData = currentData.items.map { it.resetSelection() }
            // postValue delivers later on the main thread, so reading value right after this call
            // can still return the old items.
            getScheduleFilterViewState(listType).postValue(ScheduleFilterLoadedViewState(updatedData))
        }
    }

    fun getScheduleFilterListItems(listType: String): List<ScheduleFilterModel> =
        (getScheduleFilterViewState(listType).value as? ScheduleFilterLoadedViewState)?.items
            ?: ArrayList()

    // Active only when some, but not all, filters are selected
    fun isScheduleFilterActive(listType: String): Boolean {
        val listItems = getScheduleFilterListItems(listType)
        // For example, items selected as true, false give true, all true gives false, and an empty
        // list gives false.
        return listItems.any { it.selected } && listItems.any { !it.selected }
    }
}
