/*
 * Compares a newly chosen service filter list with the last list whose comparison succeeded and
 * reports the boolean outcome through a one-shot event. Each call to compareServices disposes any
 * comparison still running, maps both lists back with the mapper's reverse and runs the use case
 * with the new list first and the old list second. A successful result becomes the new baseline
 * before it is posted, so later calls compare against it.
 */
package com.elravia.telemed.components.appointments.presentation.view_model

import com.elravia.telemed.components.appointments.domain.interactor.CompareServiceFilterListUseCase
import com.elravia.telemed.components.filters.presentation.mapper.ServiceFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ServiceOperationViewModel @Inject constructor(
    private val compareServiceFilterListUseCase: CompareServiceFilterListUseCase,
    private val serviceFilterItemMapper: ServiceFilterItemMapper
) : BaseViewModel() {
    private val logger = FemiLogger.getLogger(ServiceOperationViewModel::class.java)

    /**
     * Carries the use case's boolean result on success; any failure posts true instead.
     */
    val serviceFilterDataViewState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Baseline list from the last successful comparison; it starts empty, so the first call
     * compares against an empty list.
     */
    private var oldServiceFilterModelList = BehaviorSubject.createDefault<List<ServiceFilterModel>>(listOf())
    /**
     * Kept so the next call can dispose an unfinished comparison, leaving only the latest call
     * able to post a result or move the baseline.
     */
    private var flowServicesFilterDisposable: Disposable? = null

    fun compareServices(newServiceFilterModelList: List<ServiceFilterModel>) {
        val singleObserver =
            object : BaseSingleObserver<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    // The baseline advances only here, so after an error the next call still
                    // compares against the earlier list.
                    oldServiceFilterModelList.onNext(newServiceFilterModelList)
                    serviceFilterDataViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    serviceFilterDataViewState.postValue(true)
                }
            }

        flowServicesFilterDisposable?.dispose()
        val oldServiceFilterList = serviceFilterItemMapper.reverse(oldServiceFilterModelList.value ?: listOf())
        val newServiceFilterList = serviceFilterItemMapper.reverse(newServiceFilterModelList)
        val flowServicesFilterDisposable = compareServiceFilterListUseCase.execute(
            singleObserver,
            CompareServiceFilterListUseCase.Params.load(newServiceFilterList, oldServiceFilterList)
        )

        // Tracked in the base class's subscriptions when that container is present, and also in
        // the field for disposal on the next call.
        subscriptions?.add(flowServicesFilterDisposable)
        this.flowServicesFilterDisposable = flowServicesFilterDisposable
    }

}
