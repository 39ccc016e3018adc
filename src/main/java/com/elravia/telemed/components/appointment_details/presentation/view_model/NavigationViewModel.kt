/*
 * Drives navigation between the appointments of one group for an appointment details screen.
 * Loading an appointment fetches the group's navigation details, publishes them as a selectable
 * list, and then follows live updates for that group. Selecting a list item, or receiving an
 * update whose selected item differs from the current appointment, calls the navigate use case.
 * The current target is tracked in navigationEvent as Loading while the call runs and Data once it
 * succeeds. Only one group update stream is kept at a time, and it is disposed when the view model
 * is cleared.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase
import com.elravia.telemed.components.appointment_group.domain.interactor.GetClinicianAppointmentNavigationDetailsUseCase
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase
import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationDetails
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.base.domain.observer.BaseMaybeObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject
import org.apache.log4j.Logger

class NavigationViewModel @Inject constructor(
        private val navigateAppointmentGroupUseCase: NavigateAppointmentGroupUseCase,
        private val getClinicianAppointmentNavigationDetailsUseCase: GetClinicianAppointmentNavigationDetailsUseCase,
        private val flowAppointmentGroupUpdatesUseCase: FlowAppointmentGroupUpdatesUseCase
) : BaseViewModel() {

    /**
     * Holds the list shown to the user; onItemSelected reads its current value, so the list must
     * have been posted before a selection has any effect.
     */
    val groupNavigationViewState: MutableLiveData<GroupNavigationViewState> = MutableLiveData()
    /**
     * Holds the appointment being shown or being navigated to; its appointmentId is compared
     * against group updates to avoid repeated navigation.
     */
    val navigationEvent: MutableLiveData<NavigationViewState> = MutableLiveData()

    /**
     * Marks the appointment as current at once, then asynchronously loads its group and starts
     * listening for that group's changes.
     */
    fun loadDetailsAppointment(appointmentId: String) {
        LOG.debug("Load appt. details $appointmentId")
        // Set synchronously so the current id is already in place before any group update arrives
        // and compares against it.
        navigationEvent.value = NavigationViewState.Data(appointmentId)
        val observer: BaseMaybeObserver<GroupNavigationDetails> = object : BaseMaybeObserver<GroupNavigationDetails>() {
            override fun onSuccess(data: GroupNavigationDetails) {
                LOG.debug("Post navigation data $data")
                groupNavigationViewState.postValue(GroupNavigationViewState.Data(data.navigationItems
                        .map { item ->
                            GroupNavigationItemModel(
                                    item.appointmentId,
                                    data.groupId,
                                    item.firstName,
                                    item.middleName,
                                    item.lastName,
                                    item.title,
                                    item.isSelected
                            )
                        }))
                // Runs only after details load, because the group id and archive flag come from
                // the loaded details.
                subscribeGroupUpdates(data.groupId, data.isArchive)
            }
        }
        getClinicianAppointmentNavigationDetailsUseCase(observer, appointmentId)
    }

    /**
     * Rebuilds the list with only items equal to the chosen one marked selected, then navigates to
     * the chosen appointment; does nothing if no list has been loaded yet.
     */
    fun onItemSelected(item: GroupNavigationItemModel) {
        LOG.debug("onItemSelected $item")
        (groupNavigationViewState.value as? GroupNavigationViewState.Data)?.let {

            val data: List<GroupNavigationItemModel> = it.navigationItems.map { navItem ->
                navItem.copy(isSelected = (navItem == item))
            }
            LOG.debug("Post new navigation data $data")
            groupNavigationViewState.postValue(
                    GroupNavigationViewState.Data(
                            data
                    )
            )
            // Navigation is requested even if the item was already selected.
            navigate(item.appointmentId)
        }
    }

    /**
     * Maps each update to list items the same way as the initial load, then follows any selection
     * made elsewhere.
     */
    private fun subscribeGroupUpdates(groupId: String, isArchive: Boolean) {
        val subscriber: BaseFlowableSubscriber<GroupNavigationDetails> = object : BaseFlowableSubscriber<GroupNavigationDetails>() {
            override fun onNext(data: GroupNavigationDetails) {
                val newData: List<GroupNavigationItemModel> = data.navigationItems
                        .map { item ->
                            GroupNavigationItemModel(
                                    item.appointmentId,
                                    data.groupId,
                                    item.firstName,
                                    item.middleName,
                                    item.lastName,
                                    item.title,
                                    item.isSelected
                            )
                        }
                groupNavigationViewState.postValue(GroupNavigationViewState.Data(newData))
                // Follow the selection made elsewhere unless it is already the current appointment
                newData.firstOrNull { it.isSelected }?.also {
                    if (navigationEvent.value?.appointmentId != it.appointmentId) {
                        navigate(it.appointmentId)
                    }
                }
            }
        }
        // Disposing first means a second loadDetailsAppointment replaces the earlier group's
        // stream instead of adding a parallel one.
        flowAppointmentGroupUpdatesUseCase.dispose()
        flowAppointmentGroupUpdatesUseCase.execute(
                subscriber,
                FlowAppointmentGroupUpdatesUseCase.Params.load(
                listOf(groupId), isArchive
        ))
    }

    /**
     * Switches navigationEvent to Loading for the target and asks the use case to navigate,
     * rolling back on failure.
     */
    private fun navigate(appointmentId: String) {
        // Captured before Loading is posted so it can be restored on error.
        val previous: NavigationViewState? = navigationEvent.value
        navigationEvent.postValue(NavigationViewState.Loading(appointmentId))
        val observer: BaseSingleObserver<Appointment> = object : BaseSingleObserver<Appointment>() {
            override fun onSuccess(data: Appointment) {
                LOG.debug("navigate success to ${data.appointmentId}. With group ${data.group}")
                // Success always posts Data for the requested id, not for data.appointmentId.
                navigationEvent.postValue(NavigationViewState.Data(appointmentId))
            }

            // Restores the earlier state if this appointment is still Loading, so a later update can select it again.
            override fun onError(error: Throwable) {
                LOG.debug("navigate error $error")
                error.printStackTrace()
                val current: NavigationViewState? = navigationEvent.value
                // With previous Data("A") and navigate("B"), state becomes Loading("B"); a failure
                // restores Data("A"). If Loading("C") replaced it meanwhile, it is left alone.
                if (previous != null && current is NavigationViewState.Loading && current.appointmentId == appointmentId) {
                    navigationEvent.postValue(previous)
                }
            }
        }
        navigateAppointmentGroupUseCase.execute(observer, NavigateAppointmentGroupUseCase.Params.navigate(
                appointmentId))

    }

    /**
     * Stops the group update stream so no further updates post into this view model's LiveData.
     */
    override fun onCleared() {
        flowAppointmentGroupUpdatesUseCase.dispose()
        super.onCleared()
    }

    sealed class GroupNavigationViewState {
        class Data(val navigationItems: List<GroupNavigationItemModel>) : GroupNavigationViewState()
        class Error(val error: Throwable) : GroupNavigationViewState()
    }

    /**
     * Both states carry the id so callers can compare targets without checking which state it is.
     */
    sealed class NavigationViewState(val appointmentId: String) {
        class Data(appointmentId: String) : NavigationViewState(appointmentId)
        class Loading(appointmentId: String) : NavigationViewState(appointmentId)
    }

    companion object {
        val LOG: Logger = FemiLogger.getLogger(NavigationViewModel::class.java)
    }
}
