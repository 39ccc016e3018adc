/*
 * Starts the group-updates stream when the screen asks for it and ties its lifetime to this view
 * model, so the use case's subscription is disposed once the view model is cleared.
 */
package com.elravia.telemed.components.appointment_group.presentation.view_model

import com.elravia.telemed.components.appointment_group.domain.interactor.FlowGroupsUpdatesUseCase
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel

import javax.inject.Inject

class AppointmentListGroupViewModel @Inject constructor(
    private val flowGroupsUpdatesUseCase: FlowGroupsUpdatesUseCase
) : BaseViewModel() {

    fun flowGroupsUpdates() {
        flowGroupsUpdatesUseCase.execute(BaseFlowableSubscriber(), Unit)
    }

    override fun onCleared() {
        super.onCleared()
        flowGroupsUpdatesUseCase.dispose()
    }
}
