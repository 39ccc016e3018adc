/*
 * Holds, for each list type ("ENFORCED", "UNENFORCED", "ARCHIVE"), the current list of sorting
 * options and a default copy, both in LiveData. The get, flow and reset use cases load domain
 * SortingOption lists, which the mapper turns into SortingFilterModel lists. Each result first
 * fills the default slot if that slot is still empty, then replaces the current state.
 * isSortingFilterSelected compares the selected item in the two slots. saveSortingFilterList maps
 * the current state back to domain objects, so a load must have delivered before it is called.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.filters.domain.interactor.FlowSortingFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetSortingFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.ResetSortingFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveSortingFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.presentation.mapper.SortingOptionModelMapper
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel.SaveSortingFilterViewState.SaveSortingFilterStateError
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel.SaveSortingFilterViewState.SaveSortingFilterStateLoading
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel.SaveSortingFilterViewState.SaveSortingFilterStateSuccess
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel.SortingFilterViewState.SortingFilterState
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver
import javax.inject.Inject

/**
 * The mapper and the four use cases are injected, and all four use cases are disposed in
 * onCleared.
 */
class SortingFilterViewModel @Inject constructor(
    private val sortingOptionModelMapper: SortingOptionModelMapper,
    private val getSortingFilterListUseCase: GetSortingFilterListUseCase,
    private val resetSortingFilterListUseCase: ResetSortingFilterListUseCase,
    private val flowSortingFilterListUseCase: FlowSortingFilterListUseCase,
    private val saveSortingFilterListUseCase: SaveSortingFilterListUseCase
) : BaseViewModel() {

    /**
     * Current sorting list per list type, which the UI observes through getSortingFilterViewState.
     */
    private val unenforcedSortingFilterViewState = MutableLiveData<SortingFilterViewState>()
    private val enforcedSortingFilterViewState = MutableLiveData<SortingFilterViewState>()
    private val archiveSortingFilterViewState = MutableLiveData<SortingFilterViewState>()
    /**
     * Public save progress: Loading when a save starts, then Success or Error from the
     * completable.
     */
    val saveSortingFilterViewState = MutableLiveData<SaveSortingFilterViewState>()

    /**
     * Holds the first non-empty list delivered for each list type, which is the baseline for
     * isSortingFilterSelected.
     */
    private val unenforcedDefaultSortingFilterViewState = MutableLiveData<SortingFilterViewState>()
    private val enforcedDefaultSortingFilterViewState = MutableLiveData<SortingFilterViewState>()
    private val archiveDefaultSortingFilterViewState = MutableLiveData<SortingFilterViewState>()

    /**
     * Any listType outside the three known strings throws IllegalStateException, and every public
     * method that takes a listType passes through here.
     */
    fun getSortingFilterViewState(listType: String): MutableLiveData<SortingFilterViewState> {
        return when (listType) {
            "ENFORCED" -> enforcedSortingFilterViewState
            "UNENFORCED" -> unenforcedSortingFilterViewState
            "ARCHIVE" -> archiveSortingFilterViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    private fun getDefaultSortingFilterViewState(listType: String): MutableLiveData<SortingFilterViewState> {
        return when (listType) {
            "ENFORCED" -> enforcedDefaultSortingFilterViewState
            "UNENFORCED" -> unenforcedDefaultSortingFilterViewState
            "ARCHIVE" -> archiveDefaultSortingFilterViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Disposes the get and reset use cases before starting, so the two single-shot loads are
     * handled the same way; the flow use case is not touched.
     */
    fun getSortingFilterList(listType: String) {
        getSortingFilterListUseCase.dispose()
        resetSortingFilterListUseCase.dispose()
        val observer = object : BaseSingleObserver<List<SortingOption>>() {
            override fun onSuccess(data: List<SortingOption>) {
                // Both the default check and the current post below use the same mapped list
                // instance.
                val sortingFilterModelList = sortingOptionModelMapper.map(data)

                // save default sorting filter list for comparison in isSortingFilterSelected
                if (getDefaultSortingFilterListItems(listType).isEmpty()) {
                    getDefaultSortingFilterViewState(listType).postValue(SortingFilterState(sortingFilterModelList))
                }

                getSortingFilterViewState(listType).postValue(SortingFilterState(sortingFilterModelList))
            }

            override fun onError(error: Throwable) {
                // errors are ignored
            }
        }
        // Params.load(listType) selects which stored list the use case returns.
        getSortingFilterListUseCase.execute(observer, GetSortingFilterListUseCase.Params.load(listType))
    }

    /**
     * Streams updates, and each emission in onNext replaces the current state. Unlike the
     * single-shot loads, no use case is disposed before executing.
     */
    fun flowSortingFilterList(listType: String) {
        val observer = object : BaseFlowableSubscriber<List<SortingOption>>() {
            override fun onNext(data: List<SortingOption>) {
                val sortingFilterModelList = sortingOptionModelMapper.map(data)

                // save default sorting filter list for comparison in isSortingFilterSelected
                if (getDefaultSortingFilterListItems(listType).isEmpty()) {
                    getDefaultSortingFilterViewState(listType).postValue(SortingFilterState(sortingFilterModelList))
                }

                getSortingFilterViewState(listType).postValue(SortingFilterState(sortingFilterModelList))
            }

            override fun onError(error: Throwable) {
                // errors are ignored
            }
        }
        flowSortingFilterListUseCase.execute(observer, FlowSortingFilterListUseCase.Params.load(listType))
    }

    /**
     * Follows the same path as getSortingFilterList, but through the reset use case. The default
     * slot is left alone if it already holds items, so later comparisons still use the first list
     * loaded.
     */
    fun resetSortingFilterList(listType: String) {
        getSortingFilterListUseCase.dispose()
        resetSortingFilterListUseCase.dispose()

        val observer = object : BaseSingleObserver<List<SortingOption>>() {
            override fun onSuccess(data: List<SortingOption>) {
                val sortingFilterModelList = sortingOptionModelMapper.map(data)
                // save default sorting filter list for comparison in isSortingFilterSelected
                if (getDefaultSortingFilterListItems(listType).isEmpty()) {
                    getDefaultSortingFilterViewState(listType).postValue(SortingFilterState(sortingFilterModelList))
                }
                getSortingFilterViewState(listType).postValue(SortingFilterState(sortingFilterModelList))
            }

            override fun onError(error: Throwable) {
                // errors are ignored
            }
        }
        resetSortingFilterListUseCase.execute(observer, ResetSortingFilterListUseCase.Params.load(listType))
    }

    fun saveSortingFilterList(listType: String) {
        // Loading is posted before the observer is built or the current list is read.
        saveSortingFilterViewState.postValue(SaveSortingFilterStateLoading())

        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                saveSortingFilterViewState.postValue(SaveSortingFilterStateSuccess())
            }

            override fun onError(error: Throwable) {
                saveSortingFilterViewState.postValue(SaveSortingFilterStateError(error))
            }
        }

        // Hard cast, so a list must already have been posted for this listType. Otherwise value is
        // null and the cast throws instead of reporting through SaveSortingFilterStateError.
        val sortingFilterModelList = getSortingFilterViewState(listType).value as SortingFilterState
        // reverse turns the UI models back into domain SortingOptions for the save use case.
        val sortingOptions = sortingOptionModelMapper.reverse(sortingFilterModelList.sortingFilterModelList)

        // The observer only posts progress to saveSortingFilterViewState and does not change the
        // current or default lists.
        saveSortingFilterListUseCase.execute(observer, sortingOptions)
    }

    fun getSortingFilterListItems(listType: String): List<SortingFilterModel> {
        // A safe cast, so an empty list is returned when nothing has been posted yet, rather than
        // an exception.
        val state = getSortingFilterViewState(listType).value as? SortingFilterState?
        return state?.sortingFilterModelList ?: ArrayList()
    }

    /**
     * Returns an empty list until a first non-empty result fills the default slot. While it is
     * empty, the next result is copied into it.
     */
    private fun getDefaultSortingFilterListItems(listType: String): List<SortingFilterModel> {
        val state = getDefaultSortingFilterViewState(listType).value as? SortingFilterState?
        return state?.sortingFilterModelList ?: ArrayList()
    }

    /**
     * Example: if the default has "date" selected and the current list has "name" selected, the
     * result is true. If neither list has a selected item, null != null gives false. Items are
     * compared with SortingFilterModel's equals.
     */
    fun isSortingFilterSelected(listType: String): Boolean {
        val oldSortingFilterItem = getDefaultSortingFilterListItems(listType).firstOrNull { it.isSelected }
        val newSortingFilterItem = getSortingFilterListItems(listType).firstOrNull { it.isSelected }

        return oldSortingFilterItem != newSortingFilterItem
    }

    /**
     * Disposes all four use cases, including the flow subscription, before the base class clears.
     */
    override fun onCleared() {
        getSortingFilterListUseCase.dispose()
        resetSortingFilterListUseCase.dispose()
        flowSortingFilterListUseCase.dispose()
        saveSortingFilterListUseCase.dispose()
        super.onCleared()
    }

    sealed class SortingFilterViewState {
        /**
         * The list is a var inside an immutable state holder.
         */
        class SortingFilterState(var sortingFilterModelList: List<SortingFilterModel>) : SortingFilterViewState()
    }

    sealed class SaveSortingFilterViewState {
        class SaveSortingFilterStateLoading : SaveSortingFilterViewState()
        class SaveSortingFilterStateSuccess : SaveSortingFilterViewState()
        class SaveSortingFilterStateError(err: Throwable) : SaveSortingFilterViewState()
    }
}
