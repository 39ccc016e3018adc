/*
 * Keeps the search query for three appointment lists as separate LiveData, loading it and saving
 * it through use cases. A save posts the new query as Success right away, then persists it and
 * reports the outcome on a one-shot event. A load replaces the state with whatever the store
 * returns. The query getters read the current Success value and fall back to an empty query. Rx
 * subscriptions are added to the base class's subscriptions when that container is present.
 */
package com.elravia.telemed.components.appointment_search.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_search.domain.interactor.GetAppointmentSearchUseCase
import com.elravia.telemed.components.appointment_search.domain.interactor.SaveAppointmentSearchUseCase
import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.components.appointment_search.presentation.mapper.AppointmentSearchModelMapper
import com.elravia.telemed.components.appointment_search.presentation.model.AppointmentSearchModel
import com.elravia.telemed.components.appointments.presentation.view_model.SearchLoadViewState
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AppointmentSearchViewModel @Inject constructor(
    private val appointmentSearchModelMapper: AppointmentSearchModelMapper,
    private val getAppointmentSearchUseCase: GetAppointmentSearchUseCase,
    private val saveAppointmentSearchUseCase: SaveAppointmentSearchUseCase
) : BaseViewModel() {

    private val logger = FemiLogger.getLogger(AppointmentSearchViewModel::class.java)

    /**
     * One state per list type, so a search on one list never overwrites another list's search.
     */
    private val unenforcedSearchViewState = MutableLiveData<SearchLoadViewState>()
    private val enforcedSearchViewState = MutableLiveData<SearchLoadViewState>()
    private val archiveSearchViewState = MutableLiveData<SearchLoadViewState>()

    /**
     * Reports whether the last save completed (true) or failed (false), kept apart from the query
     * state.
     */
    val saveSearchViewState = SingleLiveEvent2<Boolean>()

    /**
     * Holds the latest load so that the next load can dispose it before starting.
     */
    private var getSearchDisposable: Disposable? = null

    /**
     * Only the exact strings ARCHIVE, UNENFORCED and ENFORCED are accepted. Any other value,
     * including a different case, throws IllegalStateException, so every public method below also
     * throws on an unknown list type.
     */
    fun getSearchViewState(listType: String): MutableLiveData<SearchLoadViewState> =
        when (listType) {
            "ARCHIVE" -> {
                archiveSearchViewState
            }
            "UNENFORCED" -> {
                unenforcedSearchViewState
            }
            "ENFORCED" -> {
                enforcedSearchViewState
            }
            else -> {
                throw IllegalStateException("Unknown ListType")
            }
        }

    /**
     * Returns an empty-query model when no Success is held, for example before the first load or
     * after an Error. Because postValue applies later on the main thread, a value posted just
     * before this call may not be visible yet.
     */
    fun getAppointmentSearchModel(listType: String): AppointmentSearchModel {
        return (getSearchViewState(listType).value as? SearchLoadViewState.Success)?.appointmentSearchModel
            ?: AppointmentSearchModel(listType, "")
    }

    fun saveSearchQuery(listType: String, query: String) {
        saveSearchQuery(getSearchViewState(listType), listType, query)
    }

    private fun saveSearchQuery(
        consumerLiveData: MutableLiveData<SearchLoadViewState>,
        listType: String, query: String
    ) {
        val appointmentSearch = AppointmentSearch(listType, query)
        val appointmentSearchModel =
            appointmentSearchModelMapper.map(appointmentSearch)
        // Posted before saving so the UI shows the new query at once. If the save then fails,
        // Error replaces this state and the shown query is dropped.
        consumerLiveData.postValue(SearchLoadViewState.Success(appointmentSearchModel))
        val saveSearchCompletableObserver = object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                consumerLiveData.postValue(SearchLoadViewState.Error())
                saveSearchViewState.postValue(false)
                logger.error("Error while saving search query")
            }

            override fun onComplete() {
                saveSearchViewState.postValue(true)
            }
        }

        // Unlike loads, saves are not tracked one by one, so several saves can run at the same
        // time.
        val disposable = saveAppointmentSearchUseCase.execute(
            saveSearchCompletableObserver,
            SaveAppointmentSearchUseCase.Params.load(appointmentSearch)
        )
        subscriptions?.add(disposable)
    }

    fun loadSearchQuery(listType: String) {
        getSearchQuery(getSearchViewState(listType), listType)
    }

    private fun getSearchQuery(
        consumerLiveData: MutableLiveData<SearchLoadViewState>,
        listType: String
    ) {
        val getSearchSingleObserver = object : BaseSingleObserver<AppointmentSearch>() {
            override fun onError(error: Throwable) {
                consumerLiveData.postValue(SearchLoadViewState.Error())
                logger.error("Error while loading search query")
            }

            override fun onSuccess(data: AppointmentSearch) {
                val appointmentSearchModel =
                    appointmentSearchModelMapper.map(data)
                consumerLiveData.postValue(SearchLoadViewState.Success(appointmentSearchModel))
            }
        }

        // Only one pending load at a time
        getSearchDisposable?.dispose()
        val disposable = getAppointmentSearchUseCase.execute(
            getSearchSingleObserver,
            GetAppointmentSearchUseCase.Params.load(listType)
        )
        subscriptions?.add(disposable)
        // Stored after execute so the next load disposes this one. A disposed older load then
        // delivers nothing, so its late result cannot overwrite a newer one.
        getSearchDisposable = disposable
    }

    /**
     * Same lookup as getAppointmentSearchModel, but returns only the text, with an empty string as
     * the default.
     */
    fun getSearchQuery(listType: String): String {
        return (getSearchViewState(listType).value as? SearchLoadViewState.Success)?.appointmentSearchModel?.query
            ?: ""
    }
}
