/*
 * Switches and watches the selected appointment queue type, publishing results as
 * ListTypeViewState values in one LiveData. setListType runs a completable use case that only logs
 * on success. The new type therefore reaches observers only if the stream started by flowListType
 * emits it, so flowListType must be running for any success state to appear. Failed switches are
 * posted as error states, while stream errors are only logged.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowListTypeUseCase
import com.elravia.telemed.components.appointment_queues.domain.interactor.SetListTypeUseCase
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

import org.apache.log4j.Logger

class AppointmentListTypeViewModel @Inject constructor(
    private val setListTypeUseCase: SetListTypeUseCase,
    private val flowListTypeUseCase: FlowListTypeUseCase,
) : BaseViewModel() {
    private val logger: Logger = FemiLogger.getLogger(AppointmentListTypeViewModel::class.java)
    /**
     * Success and error states share this LiveData, so an error replaces the last shown type until
     * the stream emits again.
     */
    val listTypeViewStates = MutableLiveData<ListTypeViewState>()

    fun setListType(type: String) {
        setListTypeUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                logger.debug("queue is switched")
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
                listTypeViewStates.postValue(ListTypeViewState.ErrorListTypeViewState(error))
            }
        }, SetListTypeUseCase.Params.switchQueue(type)).also { disposable ->
            subscriptions?.add(disposable)
        }
    }

    fun flowListType() {
        flowListTypeUseCase.execute(object : BaseFlowableSubscriber<String>() {
            override fun onNext(data: String) {
                listTypeViewStates.postValue(ListTypeViewState.SuccessListTypeViewState(data))
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
            }
        }, Unit).also { disposable ->
            subscriptions?.add(disposable)
        }
    }

    /**
     * The class is sealed, so a when over the state can cover both cases without an else branch.
     */
    sealed class ListTypeViewState {
        class SuccessListTypeViewState(val type: String) : ListTypeViewState()

        class ErrorListTypeViewState(val error: Throwable) : ListTypeViewState()
    }

}
