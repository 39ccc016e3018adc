/*
 * Keeps one date-range filter per list type, each in its own LiveData holder. The filter is loaded
 * once or followed as a stream, mapped to a view model and posted as the single StateFilter state.
 * Callers can replace it locally, reset it to defaults or save it back through the reverse
 * mapping. Load and save failures are only logged at debug level and leave the current state as it
 * is. Saving needs a StateFilter to be present already.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.filters.domain.interactor.FlowDatesFilterUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetDatesFilterUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveDatesFilterUseCase
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.presentation.extension.DateRangeType
import com.elravia.telemed.components.filters.presentation.extension.rangeType
import com.elravia.telemed.components.filters.presentation.mapper.FilterDateModelMapper
import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

class DatesFilterViewModel @Inject constructor(
    private val filterDateModelMapper: FilterDateModelMapper,
    private val getDatesFilterUseCase: GetDatesFilterUseCase,
    private val flowDatesFilterUseCase: FlowDatesFilterUseCase,
    private val saveDatesFilterUseCase: SaveDatesFilterUseCase
) : BaseViewModel() {

    private val log = FemiLogger.getLogger(DatesFilterViewModel::class.java)

    private val unenforcedDateFilterViewState = MutableLiveData<DatesFilterViewState>()
    private val enforcedDateFilterViewState = MutableLiveData<DatesFilterViewState>()
    private val archiveDateFilterViewState = MutableLiveData<DatesFilterViewState>()

    /**
     * Same mapping as in the conversation filters: any string other than the three list types
     * throws.
     */
    fun getDatesFilterViewState(listType: String): MutableLiveData<DatesFilterViewState> {
        return when (listType) {
            "UNENFORCED" -> unenforcedDateFilterViewState
            "ENFORCED" -> enforcedDateFilterViewState
            "ARCHIVE" -> archiveDateFilterViewState
            else -> throw java.lang.IllegalStateException("Unknown ListType")
        }
    }

    /**
     * A failure only logs, so the holder keeps whatever value it had before, possibly none.
     */
    fun getDatesFilter(listType : String) {
        val disposable = getDatesFilterUseCase.execute(
            object : BaseSingleObserver<DatesFilter>() {
                override fun onSuccess(data: DatesFilter) {
                    getDatesFilterViewState(listType).postValue(
                        DatesFilterViewState.StateFilter(
                            filterDateModelMapper.map(
                                data
                            )
                        )
                    )
                }

                override fun onError(exception: Throwable) {
                    log.debug("DatesFilterViewModel = $exception")
                }
            },
            GetDatesFilterUseCase.Params.load(listType)
        )

        subscriptions?.add(disposable)
    }

    /**
     * Every emission overwrites the holder, including a local edit from setDatesFilter that has
     * not been saved yet.
     */
    fun flowDatesFilter(listType: String) {
        val disposable = flowDatesFilterUseCase.execute(
            object : BaseFlowableSubscriber<DatesFilter>() {
                override fun onNext(data: DatesFilter) {
                    getDatesFilterViewState(listType).postValue(
                        DatesFilterViewState.StateFilter(
                            filterDateModelMapper.map(
                                data
                            )
                        )
                    )
                }

                override fun onError(exception: Throwable) {
                    log.debug("DatesFilterViewModel = $exception")
                }
            },
            FlowDatesFilterUseCase.Params.load(listType)
        )

        subscriptions?.add(disposable)
    }

    /**
     * Changes only the in-memory state; nothing is stored until saveDatesFilter runs for the same
     * list type.
     */
    fun setDatesFilter(model: FilterDatesModel, listType: String) {
        getDatesFilterViewState(listType).postValue(DatesFilterViewState.StateFilter(model))
    }

    /**
     * The target holder comes from the list type stored in the current model, not from the
     * argument, so a model carrying a different list type resets that other holder. Both dates
     * become DEFAULT_DATE and the field is the default for that list type. With no StateFilter
     * present, nothing happens.
     */
    fun resetDatesFilter(listType: String) {
        if (getDatesFilterViewState(listType).value is DatesFilterViewState.StateFilter) {
            val listTypeData = ((getDatesFilterViewState(listType).value) as DatesFilterViewState.StateFilter).dates.listType
            getDatesFilterViewState(listTypeData).postValue(
                DatesFilterViewState.StateFilter(
                    FilterDatesModel(
                        DatesFilter.DEFAULT_DATE,
                        DatesFilter.DEFAULT_DATE,
                        DatesFilter.getDefaultDatesFilterField(listTypeData),
                        listTypeData
                    )
                )
            )
        }
    }

    /**
     * Reads the holder when called; a value posted just before by setDatesFilter becomes visible
     * only after the main-thread dispatch, and with no StateFilter at all the cast throws.
     */
    fun saveDatesFilter(listType : String) {
        val disposable = saveDatesFilterUseCase.execute(
            object : DisposableCompletableObserver() {
                override fun onError(exception: Throwable) {
                    log.debug("DatesFilterViewModel = $exception")
                }

                override fun onComplete() {
                }
            },
            filterDateModelMapper.reverse((getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates)
        )

        subscriptions?.add(disposable)
    }

    /**
     * Without a loaded state, returns a default model built from the argument's list type, so
     * callers always get a model back.
     */
    fun getDatesFilterItems(listType : String): FilterDatesModel {
        return (getDatesFilterViewState(listType).value as? DatesFilterViewState.StateFilter)?.dates
            ?: FilterDatesModel(
                DatesFilter.DEFAULT_DATE,
                DatesFilter.DEFAULT_DATE,
                DatesFilter.getDefaultDatesFilterField(listType),
                listType
            )
    }

    /**
     * Only NONE counts as inactive. Before any load, the range type of the default model decides
     * the result.
     */
    fun isDateFilterActive(listType : String): Boolean {
        val dateRangeType = getDatesFilterItems(listType).rangeType
        return when (dateRangeType) {
            DateRangeType.NONE -> false
            DateRangeType.TO -> true
            DateRangeType.FROM -> true
            DateRangeType.COMPLETE -> true
        }
    }

    sealed class DatesFilterViewState {
        /**
         * The only state: there is no loading or error state, so failures never show in the view
         * state.
         */
        class StateFilter(var dates: FilterDatesModel) : DatesFilterViewState()
    }

}
