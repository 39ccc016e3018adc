/*
 * Holds the assignee choice for one appointment and saves it as either "ME" or "GROUP". The screen
 * puts its choice into newAssigneeViewState and then calls updateAssignee. That call picks one of
 * two use cases and hands it an observer. When the save succeeds, the observer posts the result to
 * saveAssigneeViewState and copies the saved value into both the current and the new state. While
 * a request runs, loadingViewState is true, and it goes back to false on both success and error.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.domain.interactor.AssignToGroupUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.AssignToMeUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

import org.apache.log4j.Logger

class EditAssigneeViewModel @Inject constructor(private val assignToMeUseCase: AssignToMeUseCase,
                                                private val assignToGroupUseCase: AssignToGroupUseCase,
                                                private val sessionManager: IJwtSessionManager) : BaseViewModel() {

    val logger: Logger = FemiLogger.getLogger(javaClass)!!

    /**
     * Posted as true when a save starts and as false in both onComplete and onError, so the
     * loading indicator never stays on after a request ends.
     */
    val loadingViewState: MutableLiveData<BaseViewModel.LoadingViewState> = MutableLiveData()

    /**
     * The selection being edited. updateAssignee reads it, and updateAssigneeStates overwrites it
     * after a successful save.
     */
    val newAssigneeViewState: MutableLiveData<NewAssigneeViewState> = MutableLiveData()
    /**
     * The assignee last saved. It changes only through updateAssigneeStates.
     */
    val currentAssigneeViewState: MutableLiveData<CurrentAssigneeViewState> = MutableLiveData()

    val saveAssigneeViewState: SingleLiveEvent<SaveAssigneeViewState> = SingleLiveEvent()

    /**
     * Saves the appointment as assigned to the session user. The observer reports the result and,
     * on success, sets both assignee states to "ME".
     */
    private fun assignToMe(appointmentId: String,
                           userId: String) {
        loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(true))
        val assignToMeUseCaseSubscription = object : BaseCompletableObserver() {
            override fun onComplete() {
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                saveAssigneeViewState.postValue(SaveAssigneeViewState.StateSuccess)

                // Runs after the success event is posted, so current and new selections match
                // again and getGetCurrentSelection equals getGetNewSelection.
                updateAssigneeStates("ME")
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                saveAssigneeViewState.postValue(SaveAssigneeViewState.StateError(error))
            }
        }
        val subscription = assignToMeUseCase.execute(assignToMeUseCaseSubscription,
                AssignToMeUseCase.Params.assign(appointmentId, userId))

        // Keeps the returned subscription in the base class's container. If that container is
        // null, the subscription is not stored.
        subscriptions?.add(subscription)
    }

    /**
     * Works like assignToMe but sends no user id. On success it sets both states to "GROUP".
     */
    private fun assignToGroup(appointmentId: String) {
        loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(true))
        val assignToGroupUseCaseSubscription = object : BaseCompletableObserver() {
            override fun onComplete() {
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                saveAssigneeViewState.postValue(SaveAssigneeViewState.StateSuccess)

                updateAssigneeStates("GROUP")
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                saveAssigneeViewState.postValue(SaveAssigneeViewState.StateError(error))
            }
        }
        val subscription = assignToGroupUseCase.execute(assignToGroupUseCaseSubscription,
                AssignToGroupUseCase.Params.assign(appointmentId))

        subscriptions?.add(subscription)
    }

    /**
     * Returns without doing anything if the session has no user id, even when "GROUP" would not
     * need one. newAssigneeViewState must already hold an AssigneeState, or the cast throws before
     * any request starts.
     */
    fun updateAssignee(appointmentId: String) {
        val userId = sessionManager.userId ?: return
        val assignmentType = (newAssigneeViewState.value as NewAssigneeViewState.AssigneeState).assignee
        when (assignmentType) {
            "ME" -> assignToMe(appointmentId, userId)
            "GROUP" -> assignToGroup(appointmentId)
            else -> {
                // Any value other than exactly "ME" or "GROUP", including "" or "me", ends up
                // here.
                throw IllegalStateException("AssignmentType is incorrect")
            }
        }
    }

    /**
     * Returns "" when nothing has been posted yet. Both getters read value, which does not yet
     * show a postValue still waiting to reach the main thread.
     */
    fun getGetCurrentSelection() = (currentAssigneeViewState.value as? CurrentAssigneeViewState.AssigneeState)?.assignee ?: ""

    fun getGetNewSelection() = (newAssigneeViewState.value as? NewAssigneeViewState.AssigneeState)?.assignee ?: ""

    /**
     * Both values go through postValue, so they can be called off the main thread and are
     * delivered later on it.
     */
    fun updateAssigneeStates(assignedTo: String) {
        currentAssigneeViewState.postValue(CurrentAssigneeViewState.AssigneeState(assignedTo))
        newAssigneeViewState.postValue(NewAssigneeViewState.AssigneeState(assignedTo))
    }

    sealed class NewAssigneeViewState {
        class AssigneeState(var assignee: String) : NewAssigneeViewState()
    }

    sealed class CurrentAssigneeViewState {
        class AssigneeState(var assignee: String) : CurrentAssigneeViewState()
    }

    sealed class SaveAssigneeViewState {
        object StateSuccess : SaveAssigneeViewState()
        class StateError(val err: Throwable) : SaveAssigneeViewState()
    }
}
