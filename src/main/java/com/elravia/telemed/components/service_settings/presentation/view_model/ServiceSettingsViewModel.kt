/*
 * Keeps two copies of a service list for a settings dialog. The backup holds the last list
 * received, or the last list sent successfully. The working list is the one the user toggles.
 * Incoming lists pass through postServiceFilterItemModel, which merges them with pending local
 * toggles, while the toggle and activate-all calls rewrite only the working list.
 * applyServiceChanges sends the working list, with a queue type, through
 * UpdateServicesAvailabilityUseCase; on success the sent list becomes the backup, and on failure
 * the working list is reset to the backup.
 */
package com.elravia.telemed.components.service_settings.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.filters.presentation.mapper.ServiceFilterItemMapper
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.service_settings.domain.interactor.UpdateServicesAvailabilityUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject
import org.apache.log4j.Logger

class ServiceSettingsViewModel @Inject constructor(private val updateServicesAvailabilityUseCase: UpdateServicesAvailabilityUseCase,
                                                   private val serviceFilterItemMapper: ServiceFilterItemMapper) : BaseViewModel() {

    companion object {
        private val logger: Logger = FemiLogger.getLogger(ServiceSettingsViewModel::class.java)
    }

    /**
     * Baseline for detecting pending changes, replaced by every incoming list and by the sent list
     * after a successful update.
     */
    val backUpServiceFilterViewState = MutableLiveData<ServiceSettingsFilterViewState>()
    /**
     * Working copy shown to and edited by the user; this is the list that gets sent.
     */
    val serviceFilterViewState = MutableLiveData<ServiceSettingsFilterViewState>()
    val updateServicesViewState = MutableLiveData<UpdateServicesViewState>()

    val queueTypeViewState = SingleLiveEvent<QueueEnforcementTypeViewState>()
    val navigationCommand = SingleLiveEvent<ServiceSettingsCommand>()

    val loadingQueueTypeViewState = MutableLiveData<LoadingViewState>()

    /**
     * The merge runs before either value is replaced, so it compares the incoming list against the
     * previous backup and previous working list.
     */
    fun postServiceFilterItemModel(data: List<ServiceFilterModel>) {
        val updatedLocalItems = getUpdatedLocalItems(data)
        backUpServiceFilterViewState.value = ServiceSettingsFilterViewState.Data(data)
        serviceFilterViewState.value = ServiceSettingsFilterViewState.Data(updatedLocalItems)
    }

    private fun getUpdatedLocalItems(newList: List<ServiceFilterModel>): List<ServiceFilterModel> {

        // With no backup yet, the incoming list acts as its own backup; with no working list
        // either, each item falls back to its backup state, so a first call keeps every incoming
        // state.
        val oldBackUpList = backUpServiceFilterViewState.value?.filters() ?: newList
        val oldLocalList = serviceFilterViewState.value?.filters() ?: listOf<ServiceFilterModel>()

        // serviceId must be non-null here, as !! throws on null.
        return newList.map { newFilter ->
            newFilter.copy(isActive = getServiceActiveStateByServiceId(newFilter.serviceId!!, newList, oldBackUpList, oldLocalList))
        }
    }

    private fun getServiceActiveStateByServiceId(serviceId: Int,
                                                 newList: List<ServiceFilterModel>,
                                                 oldBackUpList: List<ServiceFilterModel>,
                                                 oldLocalList: List<ServiceFilterModel>): Boolean {

        val isActive = newList.firstOrNull { it.serviceId == serviceId }?.isActive ?: false

        val isActiveBackUp = oldBackUpList.firstOrNull { it.serviceId == serviceId }?.isActive ?: false

        // Example: the backup says active, the user switched it off locally, and the incoming list
        // still says active; incoming equals backup, so the local off is kept. Had the incoming
        // list turned it off while the backup was on, off would win whatever the local value. An
        // id missing from the working list takes its backup state.
        var isActiveTemp = oldLocalList.firstOrNull { it.serviceId == serviceId }?.isActive ?: isActiveBackUp

        // A state changed on the incoming list overrides the local edit
        if (isActive != isActiveBackUp) {
            isActiveTemp = isActive
        }
        return isActiveTemp
    }

    fun applyServiceChanges() {
        // Inactive items lose their selection before sending, and all other items pass through
        // unchanged.
        val serviceFilterModelList = getServiceFilterItems().map { serviceFilterModel ->
            if (serviceFilterModel.isActive == false && serviceFilterModel.isSelected == true) {
                serviceFilterModel.copy(isSelected = false)
            } else {
                serviceFilterModel
            }
        }
        executeUpdateServicesUseCase(serviceFilterModelList)
    }

    private fun executeUpdateServicesUseCase(serviceFilterModelList: List<ServiceFilterModel>) {
        val observer = object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                // On failure the user's toggles are discarded by restoring the backup, or an empty
                // list if there is none.
                updateServicesViewState.postValue(UpdateServicesViewState.Error(error))
                serviceFilterViewState.postValue(ServiceSettingsFilterViewState.Data(getBackUpServiceFilterItems()
                        ?: emptyList()))
            }

            // The list sent to the server becomes the new backup. It is reused from the call
            // rather than read again when the call completes.
            override fun onComplete() {
                // postValue delivers both updates on the main thread later, not on return.
                updateServicesViewState.postValue(UpdateServicesViewState.Success())
                backUpServiceFilterViewState.postValue(ServiceSettingsFilterViewState.Data(serviceFilterModelList))
            }
        }
        // The queue type and the entity list are both taken from state as it is at call time.
        val queueType = getQueueEnforcementType()
        val entityList = serviceFilterItemMapper.reverse(serviceFilterModelList)
        val params = UpdateServicesAvailabilityUseCase.Params.load(entityList, queueType)
        updateServicesAvailabilityUseCase.execute(observer, params)
    }

    fun onServiceItemCheckedChange(service: ServiceFilterModel, isChecked: Boolean) {
        val serviceFilterModelList = getServiceFilterItems()
        val mutableList = serviceFilterModelList.toMutableList()

        // Every item whose id matches is replaced, so duplicates all change, and an unknown id
        // leaves the list as it was.
        serviceFilterModelList.forEachIndexed { index, item ->
            if (item.serviceId == service.serviceId) {
                mutableList[index] = item.copy(isActive = isChecked)
            }
        }
        // postValue sets the value later on the main thread, so reading getServiceFilterItems
        // right after this may still return the previous list.
        serviceFilterViewState.postValue(ServiceSettingsFilterViewState.Data(mutableList))
    }

    fun onActivateAllClick() {
        setAllServicesToState(true)
    }

    fun onDeactivateAllClick() {
        setAllServicesToState(false)
    }

    private fun setAllServicesToState(isActive: Boolean) {
        val list = getServiceFilterItems()
        val newList = list.map { serviceFilterModel ->
            serviceFilterModel.copy(isActive = isActive)
        }
        serviceFilterViewState.postValue(ServiceSettingsFilterViewState.Data(newList))
    }

    private fun hasPendingAvailabilityChanges(): Boolean {
        val oldBackUpList = getBackUpServiceFilterItems() ?: emptyList()
        val currentList = getServiceFilterItems()
        // zip pairs items by position and stops at the shorter list, so ids are not matched and
        // extra items are ignored. A missing backup gives false. Example: backup [A on, B off]
        // against working [A on, B on] gives true.
        return oldBackUpList.zip(currentList).any { (before, now) -> before.isActive != now.isActive }
    }

    fun onDialogCloseRequest() {
        // With pending toggles the view is asked to confirm; otherwise the working list is still
        // sent before the dialog is dismissed.
        navigationCommand.value = if (hasPendingAvailabilityChanges()) {
            ServiceSettingsCommand.SwitchConfirmationCommand()
        } else {
            applyServiceChanges()
            ServiceSettingsCommand.DismissDialogCommand()
        }
    }

    private fun getQueueEnforcementType(): String {
        // The fallbacks run in this order: the loaded queue type, then the first working item's
        // type, then the literal UNENFORCED.
        return (queueTypeViewState.value as? QueueEnforcementTypeViewState.Data)?.listType
                ?: getServiceFilterItems().firstOrNull()?.type ?: "UNENFORCED"
    }

    fun getServiceFilterItems(): List<ServiceFilterModel> {
        // An Error state or an unset value both yield an empty list.
        return serviceFilterViewState.value?.filters() ?: ArrayList()
    }

    /**
     * False unless the state is ShowLoading with show set.
     */
    fun isQueueTypeLoading(): Boolean = (loadingQueueTypeViewState.value as? LoadingViewState.ShowLoading)?.show ?: false

    private fun getBackUpServiceFilterItems(): List<ServiceFilterModel>? {
        return backUpServiceFilterViewState.value?.filters()
    }

    /**
     * Error maps to null so that each caller chooses its own fallback.
     */
    private fun ServiceSettingsFilterViewState.filters(): List<ServiceFilterModel>? {
        return when (this) {
            is ServiceSettingsFilterViewState.Data -> {
                this.filters
            }

            is ServiceSettingsFilterViewState.Error -> null
        }
    }

    sealed class ServiceSettingsFilterViewState {
        class Data(val filters: List<ServiceFilterModel>) : ServiceSettingsFilterViewState()
        class Error(val error: Throwable) : ServiceSettingsFilterViewState()
    }

    sealed class UpdateServicesViewState {
        class Success : UpdateServicesViewState()
        class Error(val throwable: Throwable) : UpdateServicesViewState()
    }

    sealed class ServiceSettingsCommand {
        class SwitchConfirmationCommand : ServiceSettingsCommand()

        class DismissDialogCommand : ServiceSettingsCommand()
    }

    /**
     * Its Data value is read when the update is sent, to choose the queue type.
     */
    sealed class QueueEnforcementTypeViewState {
        class Data(val listType: String) : QueueEnforcementTypeViewState()
        class Error(val error: Throwable) : QueueEnforcementTypeViewState()
    }
}
