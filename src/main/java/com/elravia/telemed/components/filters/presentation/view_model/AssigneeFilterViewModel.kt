/*
 * Keeps one assignee filter list per list type, each in its own LiveData, and converts between
 * domain Assignee lists and AssigneeFilterModel lists with the mapper. Lists arrive either once
 * (get) or on every emission (flow), and each result is mapped and posted into the state for its
 * list type. Saving reads that state back, reverse-maps it and hands it to the save use case,
 * while reset only rewrites selections locally. Every subscription goes into the base class's
 * subscriptions when that holder is not null.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.filters.domain.interactor.FlowAssigneeFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetAssigneeFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveAssigneeFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.presentation.extension.resetSelection
import com.elravia.telemed.components.filters.presentation.mapper.AssignedToModelMapper
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

import org.apache.log4j.Logger

class AssigneeFilterViewModel @Inject constructor(
    private val assignedToModelMapper: AssignedToModelMapper,
    private val getAssigneeFilterListUseCase: GetAssigneeFilterListUseCase,
    private val flowAssigneeFilterListUseCase: FlowAssigneeFilterListUseCase,
    private val saveAssigneeFilterListUseCase: SaveAssigneeFilterListUseCase
) : BaseViewModel() {
    private val log: Logger = FemiLogger.getLogger(AssigneeFilterViewModel::class.java)

    private val unenforcedAssigneeFilterViewState = MutableLiveData<AssigneeFilterViewState>()
    private val enforcedAssigneeFilterViewState = MutableLiveData<AssigneeFilterViewState>()
    private val archiveAssigneeFilterViewState = MutableLiveData<AssigneeFilterViewState>()

    /**
     * Every other public method routes through here, so an unrecognised list type throws
     * IllegalStateException from any of them.
     */
    fun getAssigneeFilterViewState(listType: String): MutableLiveData<AssigneeFilterViewState> {
        return when (listType) {
            "UNENFORCED" -> unenforcedAssigneeFilterViewState
            "ENFORCED" -> enforcedAssigneeFilterViewState
            "ARCHIVE" -> archiveAssigneeFilterViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * One-shot load: a success replaces the whole state for this list type, while an error is only
     * logged and leaves the previous state untouched.
     */
    fun getAssigneeFilterList(listType: String) {
        val observer = object : BaseSingleObserver<List<Assignee>>() {
            override fun onSuccess(data: List<Assignee>) {
                val modelList = assignedToModelMapper.map(data)
                getAssigneeFilterViewState(listType).postValue(AssigneeFilterViewState.AssigneeFilterState(modelList))
            }

            override fun onError(error: Throwable) {
                log.error("AssigneeFilterViewModel = $error")
            }
        }

        val disposable = getAssigneeFilterListUseCase.execute(
            observer, GetAssigneeFilterListUseCase.Params.load(listType)
        )
        subscriptions?.add(disposable)
    }

    /**
     * Unlike the one-shot load, this keeps posting a fresh state for every list the flow emits
     * until the subscription is disposed.
     */
    fun flowAssigneeFilterList(listType: String) {
        val observer = object : BaseFlowableSubscriber<List<Assignee>>() {
            override fun onNext(data: List<Assignee>) {
                val modelList = assignedToModelMapper.map(data)
                getAssigneeFilterViewState(listType).postValue(AssigneeFilterViewState.AssigneeFilterState(modelList))
            }

            override fun onError(error: Throwable) {
                log.error("AssigneeFilterViewModel = $error")
            }
        }

        val disposable = flowAssigneeFilterListUseCase.execute(
            observer, FlowAssigneeFilterListUseCase.Params.load(listType)
        )
        subscriptions?.add(disposable)
    }

    fun saveAssigneeFilterList(listType: String) {
        // Success posts nothing, so the LiveData keeps the list that was just saved.
        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                // Do nothing
            }

            override fun onError(error: Throwable) {
                log.error("AssigneeFilterViewModel = $error")
            }
        }

        // The non-safe cast requires a state to exist already (posted by a load or reset); with no
        // value yet, this line throws before anything is saved.
        val state = getAssigneeFilterViewState(listType).value as AssigneeFilterViewState.AssigneeFilterState
        val items = assignedToModelMapper.reverse(state.filterModelList)

        val disposable = saveAssigneeFilterListUseCase.execute(observer, items)
        subscriptions?.add(disposable)
    }

    /**
     * With no state yet, the safe cast yields null and reset does nothing. The new list is
     * delivered through postValue, so reading the value immediately afterwards can still return
     * the old selections.
     */
    fun resetAssigneeFilterList(listType: String) {
        (getAssigneeFilterViewState(listType).value as? AssigneeFilterViewState.AssigneeFilterState)?.filterModelList?.let { list ->
            val modelList = list.map { it.resetSelection() }
            getAssigneeFilterViewState(listType).postValue(AssigneeFilterViewState.AssigneeFilterState(modelList))
        }
    }

    /**
     * Falls back to an empty list when no state has been posted yet, so callers never receive
     * null.
     */
    fun getAssigneeFilterListItems(listType: String): List<AssigneeFilterModel> {
        return (getAssigneeFilterViewState(listType).value as? AssigneeFilterViewState.AssigneeFilterState)?.filterModelList
            ?: ArrayList()
    }

    /**
     * True when at least one item is selected; an empty or not-yet-loaded list gives false.
     */
    fun isAssigneeFilterActive(listType: String): Boolean {
        val list = getAssigneeFilterListItems(listType)
        return list.any { item -> item.isSelected }
    }

    sealed class AssigneeFilterViewState {
        /**
         * The list is a var, but the methods above always post a new state instead of changing
         * this field.
         */
        class AssigneeFilterState(var filterModelList: List<AssigneeFilterModel>) : AssigneeFilterViewState()
    }
}
