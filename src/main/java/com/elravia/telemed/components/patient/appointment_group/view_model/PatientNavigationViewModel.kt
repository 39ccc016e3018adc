/*
 * Loads the navigation list for a patient's appointment group and lets the screen switch between
 * the group's appointments. The details are mapped to list items, published through LiveData and
 * mirrored into the SavedStateHandle so a recreated ViewModel starts with the last list. After a
 * successful load it follows a stream of group updates, and when an update selects a different
 * appointment it runs the navigate use case, whose success updates the selection and emits the
 * target id as a one-shot event. Each use case is disposed before it is started again and when the
 * ViewModel is cleared.
 */
package com.elravia.telemed.components.patient.appointment_group.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.appointment_group.domain.interactor.FlowAppointmentGroupUpdatesUseCase
import com.elravia.telemed.components.appointment_group.domain.interactor.GetPatientAppointmentNavigationDetailsUseCase
import com.elravia.telemed.components.appointment_group.domain.interactor.NavigateAppointmentGroupUseCase
import com.elravia.telemed.components.appointment_group.domain.model.GroupNavigationDetails
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.observer.BaseMaybeObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PatientNavigationViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val navigateAppointmentGroupUseCase: NavigateAppointmentGroupUseCase,
    private val getPatientAppointmentNavigationDetailsUseCase: GetPatientAppointmentNavigationDetailsUseCase,
    private val flowAppointmentGroupUpdatesUseCase: FlowAppointmentGroupUpdatesUseCase
) :
    ViewModel() {

    /**
     * Restored from the saved list when one exists; otherwise the LiveData has no value, so
     * groupNavigationItems returns null until the first load posts.
     */
    val groupNavigationViewState: MutableLiveData<DataViewState<List<GroupNavigationItemModel>>> = savedStateHandle.get<List<GroupNavigationItemModel>>(SAVED_STATE_GROUP_NAVIGATION)
        ?.let { MutableLiveData(DataViewState.Data(it)) }
        ?: MutableLiveData()

    /**
     * Posted only when an update stream delivers a group with no items.
     */
    val emptyGroupViewState: MutableLiveData<DataViewState<Unit>> = MutableLiveData()

    /**
     * Its last data value is treated as the appointment currently shown; Error and Loading states
     * carry that id forward so it is not lost while a request fails or runs.
     */
    val navigationViewState: SingleLiveEvent2<LoadingDataViewState<String>> = SingleLiveEvent2()

    fun loadNavigationAppointment(appointmentId: String) {
        // Stops the previous group's update stream first so a stream for an older group cannot
        // replace the list being loaded now.
        flowAppointmentGroupUpdatesUseCase.dispose()
        getPatientAppointmentNavigationDetailsUseCase.dispose()
        getPatientAppointmentNavigationDetailsUseCase.invoke(object :
            BaseMaybeObserver<GroupNavigationDetails>() {
            override fun onSuccess(data: GroupNavigationDetails) {
                // An item starts selected only if its id equals the id last emitted on
                // navigationViewState; with items a1, a2, a3 and last id a2, only a2 is selected,
                // and with nothing emitted yet none are.
                val groupItems = data.navigationItems.map {
                    GroupNavigationItemModel(
                        it.appointmentId,
                        data.groupId,
                        it.firstName,
                        it.middleName,
                        it.lastName,
                        it.title,
                        navigationViewState.value?.data == it.appointmentId
                    )
                }
                groupNavigationViewState.postValue(DataViewState.Data(groupItems))
                savedStateHandle[SAVED_STATE_GROUP_NAVIGATION] = groupItems
                // Updates are followed only after a successful load, using the group id and
                // archive flag from these details.
                subscribeGroupUpdates(data.groupId, data.isArchive)
            }

            // Clears the list and keeps the previously shown appointment id inside the error
            // state.
            override fun onError(e: Throwable) {
                groupNavigationViewState.postValue(
                    DataViewState.Error(
                        e,
                        listOf()
                    )
                )
                navigationViewState.postValue(LoadingDataViewState.Error(e, navigationViewState.value?.data))
                savedStateHandle[SAVED_STATE_GROUP_NAVIGATION] = listOf<GroupNavigationItemModel>()
            }

            // Completion without a value means no group details were found: the list is emptied
            // and the requested id is emitted directly as the navigation target, without calling
            // the navigate use case.
            override fun onComplete() {
                groupNavigationViewState.postValue(
                    DataViewState.Data(
                        listOf()
                    )
                )
                navigationViewState.postValue(LoadingDataViewState.Data(appointmentId))
                savedStateHandle[SAVED_STATE_GROUP_NAVIGATION] = listOf<GroupNavigationItemModel>()
            }
        }, appointmentId)
    }

    val groupNavigationItems: List<GroupNavigationItemModel>? get() {
        return groupNavigationViewState.value?.data
    }

    /**
     * Marks exactly one item, the one whose id matches; if no list has been posted yet, an empty
     * list is posted and saved.
     */
    fun onItemSelected(appointmentId: String) {
        val groupItems = groupNavigationItems?.map { navigationItemModel ->
            navigationItemModel.copy(isSelected = navigationItemModel.appointmentId == appointmentId)
        } ?: emptyList()
        groupNavigationViewState.postValue(DataViewState.Data(groupItems))
        savedStateHandle[SAVED_STATE_GROUP_NAVIGATION] = groupItems
    }

    fun navigateToAppointmentId(appointmentId: String) {
        // Disposing first keeps only the latest navigation request running.
        navigateAppointmentGroupUseCase.dispose()
        navigateAppointmentGroupUseCase.execute(
            object :
                BaseSingleObserver<Appointment>() {
                override fun onSuccess(data: Appointment) {
                    // Selection follows the id returned in the Appointment, while the emitted
                    // target is the requested id.
                    onItemSelected(data.appointmentId)
                    navigationViewState.postValue(LoadingDataViewState.Data(appointmentId))
                }

                override fun onError(error: Throwable) {
                    error.printStackTrace()
                    navigationViewState.postValue(
                        LoadingDataViewState.Error(
                            error,
                            navigationViewState.value?.data
                        )
                    )
                }
            },
            NavigateAppointmentGroupUseCase.Params.navigate(appointmentId)
        )
    }

    /**
     * Cancels without posting anything, so navigationViewState keeps its last state, which may be
     * Loading.
     */
    fun cancelNavigateToAppointment() {
        navigateAppointmentGroupUseCase.dispose()
    }

    /**
     * Unlike the initial load, items here take their isSelected flag from the stream itself.
     */
    private fun subscribeGroupUpdates(groupId: String, archive: Boolean) {
        flowAppointmentGroupUpdatesUseCase.dispose()
        flowAppointmentGroupUpdatesUseCase.execute(
            object :
                BaseFlowableSubscriber<GroupNavigationDetails>() {
                override fun onNext(data: GroupNavigationDetails) {
                    val groupItems = data.navigationItems.map {
                        GroupNavigationItemModel(
                            it.appointmentId,
                            data.groupId,
                            it.firstName,
                            it.middleName,
                            it.lastName,
                            it.title,
                            it.isSelected
                        )
                    }

                    if (groupItems.isNotEmpty()) {
                        // Read before the new list is posted, so it holds the selection from
                        // before this update. If a1 was selected and the update selects a2,
                        // Loading is posted with the old id and navigation to a2 starts; if the
                        // update selects a1 again, nothing navigates.
                        val selectedItemId = groupNavigationItems?.firstOrNull { it.isSelected }
                            ?.appointmentId
                        groupNavigationViewState.postValue(DataViewState.Data(groupItems))
                        savedStateHandle[SAVED_STATE_GROUP_NAVIGATION] = groupItems
                        // An update with no selected item is stored but triggers no navigation.
                        val items = groupItems.firstOrNull { it.isSelected } ?: return
                        // navigate only when the selection moved to another appointment
                        if(items.appointmentId != selectedItemId) {
                            navigationViewState.postValue(LoadingDataViewState.Loading(navigationViewState.value?.data))
                            navigateToAppointmentId(items.appointmentId)
                        }
                    } else {
                        // no more group consultations
                        emptyGroupViewState.postValue(DataViewState.Data(Unit))
                    }
                }
            },
            FlowAppointmentGroupUpdatesUseCase.Params.load(listOf(groupId), archive)
        )
    }

    /**
     * Disposes all three use cases so no callback posts to this ViewModel after it is cleared.
     */
    override fun onCleared() {
        flowAppointmentGroupUpdatesUseCase.dispose()
        getPatientAppointmentNavigationDetailsUseCase.dispose()
        navigateAppointmentGroupUseCase.dispose()
        super.onCleared()
    }

    /**
     * The SavedStateHandle is supplied when the ViewModel is created, and the use cases come from
     * injection.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<PatientNavigationViewModel> {

        override fun create(savedStateHandle: SavedStateHandle): PatientNavigationViewModel
    }

    private companion object {
        /**
         * Key for the saved list; the same key is used when restoring, so changing it drops
         * previously saved lists.
         */
        const val SAVED_STATE_GROUP_NAVIGATION = "groupNavigationViewState"
    }
}
