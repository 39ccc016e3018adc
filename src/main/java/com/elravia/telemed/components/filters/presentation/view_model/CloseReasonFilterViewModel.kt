/*
 * Keeps close-reason filter lists for three list types, each in its own LiveData, with one loading
 * state shared by all of them. The load methods post a loading flag and run a one-shot or
 * streaming use case for the list type. They map domain items to presentation models and post them
 * into the matching LiveData; on error they only log and clear loading. Reset, read and
 * active-check work on whatever that LiveData currently holds, and save maps it back for the save
 * use case, so save needs a loaded state for that type first.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.filters.domain.interactor.FlowCloseReasonFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetCloseReasonFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveCloseReasonFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.presentation.extension.resetSelection
import com.elravia.telemed.components.filters.presentation.mapper.CloseReasonFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import org.apache.log4j.Logger
import javax.inject.Inject

class CloseReasonFilterViewModel @Inject constructor(
    private val getCloseReasonFilterListUseCase: GetCloseReasonFilterListUseCase,
    private val flowCloseReasonFilterListUseCase: FlowCloseReasonFilterListUseCase,
    private val saveCloseReasonFilterListUseCase: SaveCloseReasonFilterListUseCase,
    private val closeReasonFilterItemMapper: CloseReasonFilterItemMapper,
) : BaseViewModel() {
    private val log: Logger = FemiLogger.getLogger(CloseReasonFilterViewModel::class.java)

    /**
     * Separate holders keep the archive, unenforced and enforced selections independent of each
     * other.
     */
    private val unenforcedCloseReasonFilterViewState =
        MutableLiveData<CloseReasonFilterViewState>()
    private val enforcedCloseReasonFilterViewState = MutableLiveData<CloseReasonFilterViewState>()
    private val archiveCloseReasonFilterViewState =
        MutableLiveData<CloseReasonFilterViewState>()
    /**
     * Public and shared: a load for any list type posts true and then false here, so observers
     * cannot tell which list is loading.
     */
    val loadingCloseReasonFilterViewState = MutableLiveData<LoadingViewState>()

    /**
     * Maps a list type string to its holder. Any other string, including one cased differently,
     * throws IllegalStateException, so every method below that takes a list type throws for it
     * too.
     */
    fun getCloseReasonViewState(listType: String): MutableLiveData<CloseReasonFilterViewState> {
        return when (listType) {
            "ARCHIVE" -> archiveCloseReasonFilterViewState
            "UNENFORCED" -> unenforcedCloseReasonFilterViewState
            "ENFORCED" -> enforcedCloseReasonFilterViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    fun getCloseReasonFilterList(listType: String) {
        loadingCloseReasonFilterViewState.postValue(LoadingViewState.ShowLoading(true))

        val disposable: Disposable = getCloseReasonFilterListUseCase.execute(
            object : BaseSingleObserver<List<CloseReasonFilterItem>>() {
                override fun onSuccess(data: List<CloseReasonFilterItem>) {
                    loadingCloseReasonFilterViewState.postValue(
                        LoadingViewState.ShowLoading(
                            false
                        )
                    )
                    // postValue hands the value over to the main thread later, so reading value
                    // right after this call may still return the previous state.
                    getCloseReasonViewState(listType).postValue(
                        CloseReasonFilterLoadedViewState(
                            closeReasonFilterItemMapper.map(data)
                        )
                    )
                }

                // Logs and clears loading: the list state keeps whatever it held before.
                override fun onError(error: Throwable) {
                    loadingCloseReasonFilterViewState.postValue(LoadingViewState.ShowLoading(false))
                    log.error("CloseReasonFilterViewModel = $error")
                }
            },
            GetCloseReasonFilterListUseCase.Params.load(listType)
        )
        // subscriptions is nullable; when it is null the disposable is not kept, so it is not
        // disposed together with the others.
        subscriptions?.add(disposable)
    }

    fun flowCloseReasonFilterList(listType: String) {
        loadingCloseReasonFilterViewState.postValue(LoadingViewState.ShowLoading(true))

        val disposable: Disposable = flowCloseReasonFilterListUseCase.execute(
            object : BaseFlowableSubscriber<List<CloseReasonFilterItem>>() {
                // Each emission replaces the whole list for this type and posts loading false
                // again, so only the first emission changes what the spinner shows.
                override fun onNext(data: List<CloseReasonFilterItem>) {
                    loadingCloseReasonFilterViewState.postValue(LoadingViewState.ShowLoading(false))
                    getCloseReasonViewState(listType).postValue(
                        CloseReasonFilterLoadedViewState(
                            closeReasonFilterItemMapper.map(
                                data
                            )
                        )
                    )
                }

                // As in the one-shot load, the held list stays unchanged, and with RxJava the
                // stream ends here, so no later emissions update it.
                override fun onError(error: Throwable) {
                    loadingCloseReasonFilterViewState.postValue(LoadingViewState.ShowLoading(false))
                    log.error("CloseReasonFilterViewModel = $error")
                }
            },
            FlowCloseReasonFilterListUseCase.Params.load(listType)
        )
        subscriptions?.add(disposable)
    }

    /**
     * Sends the held items, reversed through the mapper, to the save use case. The cast is
     * unchecked, so it throws when nothing has been loaded yet for this type. Completion does
     * nothing and failures are only logged.
     */
    fun saveCloseReasonFilter(listType: String) {
        val disposable = saveCloseReasonFilterListUseCase.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {}

                override fun onError(error: Throwable) {
                    log.error("CloseReasonFilterViewModel = $error")
                }
            },
            closeReasonFilterItemMapper.reverse((getCloseReasonViewState(listType).value as CloseReasonFilterLoadedViewState).items)
        )

        subscriptions?.add(disposable)
    }

    /**
     * Acts only when a loaded state exists. It posts a new state in which each item has gone
     * through resetSelection, and posts nothing when the list has not been loaded.
     */
    fun resetCloseReasonFilter(listType: String) {
        (getCloseReasonViewState(listType).value as? CloseReasonFilterLoadedViewState)
            .takeIf { it != null }?.let { viewState ->
                getCloseReasonViewState(listType).postValue(
                    CloseReasonFilterLoadedViewState(viewState.items.map { it.resetSelection() })
                )
            }
    }

    /**
     * Falls back to an empty list before the first load, or after a failed load that had no
     * earlier data.
     */
    fun getCloseReasonFilterItems(listType: String): List<CloseReasonFilterModel> {
        return (getCloseReasonViewState(listType).value as? CloseReasonFilterLoadedViewState)?.items
            ?: ArrayList()
    }

    /**
     * True only for a partial selection. With three items, one or two selected gives true, while
     * none or all three gives false. An empty list gives false because any is false.
     */
    fun isCloseReasonFilterActive(listType: String): Boolean {
        val closeReasonFilterItems: List<CloseReasonFilterModel> =
            getCloseReasonFilterItems(listType)
        return closeReasonFilterItems.any { it.selected }
                && !closeReasonFilterItems.all { it.selected }
    }

    /**
     * CloseReasonFilterLoadedViewState is the only case, so the as? casts above succeed for any
     * non-null value.
     */
    sealed class CloseReasonFilterViewState {
        class CloseReasonFilterLoadedViewState(
            val items: List<CloseReasonFilterModel>
        ) : CloseReasonFilterViewState()
    }
}
