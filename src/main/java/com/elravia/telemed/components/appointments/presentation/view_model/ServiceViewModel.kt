/*
 * Loads and streams service lists and exposes them as LiveData, with one state holder for each
 * list type, named "ENFORCED", "UNENFORCED" or "ARCHIVE", plus a general holder for the stream
 * that has no type. getServiceList runs a one-shot load and brackets it with a loading flag. The
 * flowServiceList overloads post every emission and do not touch the loading flag. Each starter
 * disposes its use case before executing it again. isServiceLoading and getServiceItems read back
 * the latest posted values.
 */
package com.elravia.telemed.components.appointments.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceMapper
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.filters.domain.interactor.FlowServiceListUseCase
import com.elravia.telemed.components.filters.domain.interactor.GetServiceListUseCase
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject

class ServiceViewModel @Inject constructor(
    private val getServiceListUseCase: GetServiceListUseCase,
    private val flowServiceListUseCase: FlowServiceListUseCase,
    private val serviceMapper: ServiceMapper
) : ViewModel() {
    private val logger = FemiLogger.getLogger(ServiceViewModel::class.java)

    // Services View State
    sealed class ServiceViewState {
        class Data(val items: List<ServiceModel>) : ServiceViewState()
        class Error(val error: Throwable) : ServiceViewState()
    }

    /**
     * Fed only by the no-argument flowServiceList and kept apart from the per-type holders.
     */
    val serviceViewState = MutableLiveData<ServiceViewState>()
    /**
     * Separate holders let screens for different list types keep their own results;
     * getServiceViewState selects among them.
     */
    private val enforcedServiceViewState = MutableLiveData<ServiceViewState>()
    private val unenforcedServiceViewState = MutableLiveData<ServiceViewState>()
    private val archiveServiceViewState = MutableLiveData<ServiceViewState>()
    /**
     * Set to ShowLoading(true) when getServiceList starts and to false on both success and error;
     * the flows leave it unchanged.
     */
    val loadingServiceViewState = MutableLiveData<BaseViewModel.LoadingViewState>()

    // ----------------  Service Operations ----------------
    fun getServiceViewState(listType: String): MutableLiveData<ServiceViewState> {
        // Any other string throws IllegalStateException. getServiceList and flowServiceList look
        // up the holder only inside their callbacks, so an unknown type fails when a result
        // arrives, not when the call starts.
        return when (listType) {
            "ENFORCED" -> enforcedServiceViewState
            "UNENFORCED" -> unenforcedServiceViewState
            "ARCHIVE" -> archiveServiceViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    fun getServiceList(listType: String) {
        loadingServiceViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(true))
        val getServicesSingleObserver = object : BaseSingleObserver<List<Service>>() {
            override fun onSuccess(data: List<Service>) {
                getServiceViewState(listType).postValue(ServiceViewState.Data(serviceMapper.map(data)))
                loadingServiceViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
            }

            override fun onError(error: Throwable) {
                logger.error("Service list fetch error", error)
                getServiceViewState(listType).postValue(ServiceViewState.Error(error))
                loadingServiceViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
            }
        }
        // One instance of this use case serves every list type, so each call first disposes it,
        // whatever type it was last run for.
        getServiceListUseCase.dispose()
        getServiceListUseCase.execute(getServicesSingleObserver, GetServiceListUseCase.Params.load(listType))
    }

    fun flowServiceList(listType: String) {
        val getServicesSingleObserver = object : BaseFlowableSubscriber<List<Service>>() {
            override fun onNext(data: List<Service>) {
                getServiceViewState(listType).postValue(ServiceViewState.Data(serviceMapper.map(data)))
            }

            override fun onError(error: Throwable) {
                getServiceViewState(listType).postValue(ServiceViewState.Error(error))
            }
        }
        // Both flowServiceList overloads dispose this same instance before executing, so starting
        // either one is preceded by that disposal.
        flowServiceListUseCase.dispose()
        flowServiceListUseCase.execute(
            getServicesSingleObserver,
            FlowServiceListUseCase.Params.load(listType)
        )
    }

    fun flowServiceList() {
        val getServicesSingleObserver = object : BaseFlowableSubscriber<List<Service>>() {
            override fun onNext(data: List<Service>) {
                serviceViewState.postValue(ServiceViewState.Data(serviceMapper.map(data)))
            }

            override fun onError(error: Throwable) {
                serviceViewState.postValue(ServiceViewState.Error(error))
            }
        }
        flowServiceListUseCase.dispose()
        flowServiceListUseCase.execute(
            getServicesSingleObserver,
            FlowServiceListUseCase.Params.load()
        )
    }

    fun isServiceLoading() : Boolean {
        // Returns false if nothing has been posted yet or the value is not ShowLoading. postValue
        // delivers later, so a flag posted just before may not be visible yet.
        return (loadingServiceViewState.value as? BaseViewModel.LoadingViewState.ShowLoading)?.show ?: false
    }

    fun getServiceItems(listType: String) : List<ServiceModel> {
        // Returns an empty list when no Data has been posted or the last state is Error. An
        // unknown type throws.
        return (getServiceViewState(listType).value as? ServiceViewState.Data)?.items ?: arrayListOf()
    }

    /**
     * Both use cases are disposed here so their observers stop posting once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        getServiceListUseCase.dispose()
        flowServiceListUseCase.dispose()
        super.onCleared()
    }
}
