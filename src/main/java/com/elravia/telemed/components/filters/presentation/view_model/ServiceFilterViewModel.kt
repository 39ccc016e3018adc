/*
 * Loads, streams and saves service filter lists for three list types, each posting to its own
 * LiveData, while one loading flag is shared by all of them. Fetch and stream results are mapped
 * from domain ServiceFilter lists to ServiceFilterModel and posted as Data into the LiveData
 * chosen by list type. Saving maps the models back and cancels any pending fetch. The disposable
 * fields are shared across list types, so each new call of a kind cancels the previous one of that
 * kind, whatever its list type.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.filters.domain.interactor.FlowServiceFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetServiceFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveServiceFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.presentation.mapper.ServiceFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

class ServiceFilterViewModel @Inject constructor(
    private val saveServiceFilterListUseCase: SaveServiceFilterListUseCase,
    private val flowServiceFilterListUseCase: FlowServiceFilterListUseCase,
    private val getServiceFilterListUseCase: GetServiceFilterListUseCase,
    private val serviceFilterItemMapper: ServiceFilterItemMapper
) : BaseViewModel() {

    private val logger = FemiLogger.getLogger(ServiceFilterViewModel::class.java)

    private var getServicesFilterDisposable: Disposable? = null
    private var saveServicesFilterDisposable: Disposable? = null
    private var flowServicesFilterDisposable: Disposable? = null

    /**
     * One state holder per list type. getServiceFilterViewState picks the one to use, so each
     * screen observes only its own list.
     */
    private val enforcedServiceFilterViewState = MutableLiveData<ServiceFilterViewState>()
    private val unenforcedServiceFilterViewState = MutableLiveData<ServiceFilterViewState>()
    private val archiveServiceFilterViewState = MutableLiveData<ServiceFilterViewState>()
    /**
     * A single loading flag for every list type, read back by isServiceFilterLoading.
     */
    val loadingServiceFilterViewState = MutableLiveData<LoadingViewState>()

    sealed class ServiceFilterViewState {
        class Data(val serviceFilters: List<ServiceFilterModel>) : ServiceFilterViewState()
        class Error(val error: Throwable) : ServiceFilterViewState()
    }

    /**
     * Any other string, including a lowercase "archive", throws IllegalStateException through
     * error().
     */
    fun getServiceFilterViewState(listType: String) = when (listType) {
        "ENFORCED" -> enforcedServiceFilterViewState
        "UNENFORCED" -> unenforcedServiceFilterViewState
        "ARCHIVE" -> archiveServiceFilterViewState
        else -> error("Unknown ListType")
    }

    /**
     * Shows loading, then hides it on success or failure. On failure no Error state is posted, so
     * the last Data for that type stays visible.
     */
    fun getServiceFilterList(listType: String) {
        loadingServiceFilterViewState.postValue(LoadingViewState.ShowLoading(true))
        val getServicesFilterObserver = object : BaseSingleObserver<List<ServiceFilter>>() {

            override fun onSuccess(data: List<ServiceFilter>) {
                logger.debug("Service filter fetch success")
                val serviceFilters = serviceFilterItemMapper.map(data)
                getServiceFilterViewState(listType).postValue(ServiceFilterViewState.Data(serviceFilters))
                loadingServiceFilterViewState.postValue(LoadingViewState.ShowLoading(false))
            }

            override fun onError(error: Throwable) {
                logger.error("Service filter fetch error", error)
                loadingServiceFilterViewState.postValue(LoadingViewState.ShowLoading(false))
            }
        }

        // Once the previous fetch is disposed, its callbacks no longer run, even if it was for
        // another list type.
        getServicesFilterDisposable?.dispose()
        getServicesFilterDisposable = getServiceFilterListUseCase.execute(
            getServicesFilterObserver,
            GetServiceFilterListUseCase.Params.load(listType)
        ).also { subscriptions?.add(it) }
    }

    /**
     * Posts Data on every emission and Error on failure, and never touches the loading flag.
     */
    fun flowServiceFilterList(listType: String) {
        val getServicesFilterObserver = object : BaseFlowableSubscriber<List<ServiceFilter>>() {

            override fun onNext(data: List<ServiceFilter>) {
                val serviceFilters = serviceFilterItemMapper.map(data)
                getServiceFilterViewState(listType).postValue(ServiceFilterViewState.Data(serviceFilters))
            }

            override fun onError(error: Throwable) {
                getServiceFilterViewState(listType).postValue(ServiceFilterViewState.Error(error))
            }
        }

        // Only one stream runs at a time. Starting one for "ARCHIVE" stops a running "ENFORCED"
        // stream.
        flowServicesFilterDisposable?.dispose()
        flowServicesFilterDisposable = flowServiceFilterListUseCase.execute(
            getServicesFilterObserver,
            listType
        ).also { subscriptions?.add(it) }
    }

    fun saveServiceFilterList(listType: String, serviceFilterList: List<ServiceFilterModel>) {

        // Completion needs no action and errors are only logged, so the caller gets no save
        // result.
        val saveServicesFilterObserver = object : DisposableCompletableObserver() {

            override fun onComplete() {
            }

            override fun onError(error: Throwable) {
                logger.error("Service filter save error", error)
            }
        }

        // A pending fetch is cancelled as well as any previous save
        if (getServicesFilterDisposable?.isDisposed == false) {
            // A fetch that is still running would never post its own loading-false once disposed
            // below, so it is posted here.
            loadingServiceFilterViewState.postValue(LoadingViewState.ShowLoading(false))
        }
        getServicesFilterDisposable?.dispose()
        saveServicesFilterDisposable?.dispose()
        // The models are mapped back to domain filters before being passed to the save use case
        // with the list type.
        val selectedItems = serviceFilterItemMapper.reverse(serviceFilterList)
        saveServicesFilterDisposable = saveServiceFilterListUseCase.execute(
            saveServicesFilterObserver,
            SaveServiceFilterListUseCase.Params.buildParams(selectedItems, listType)
        ).also { subscriptions?.add(it) }
    }

    // True only for a partial selection: some, but not all, filters selected
    fun isServiceFilterSelected(listType: String): Boolean {
        // With three filters and one selected this is true. With all three or none selected, or an
        // empty list, it is false.
        val servicesFilterList = getServiceFilterListItems(listType)
        return servicesFilterList.any { serviceFilter -> serviceFilter.isSelected }
                && !servicesFilterList.all { serviceFilter -> serviceFilter.isSelected }
    }

    /**
     * Returns an empty list until Data is posted, or when the last state is Error. Because
     * postValue applies later on the main thread, a value posted just before may not be seen yet.
     */
    fun getServiceFilterListItems(listType: String): List<ServiceFilterModel> =
        (getServiceFilterViewState(listType).value as? ServiceFilterViewState.Data)?.serviceFilters
            ?: arrayListOf()

    /**
     * False until any loading state is posted.
     */
    fun isServiceFilterLoading() =
        (loadingServiceFilterViewState.value as? LoadingViewState.ShowLoading)?.show ?: false

    /**
     * The composite is set to null after disposal, so the later add calls made through
     * subscriptions?.add do nothing.
     */
    fun clearInner() {
        flowServicesFilterDisposable?.dispose()
        subscriptions?.dispose()
        subscriptions = null
    }

    /**
     * Streams and pending work are cancelled before the base class clears itself.
     */
    override fun onCleared() {
        clearInner()
        super.onCleared()
    }
}
