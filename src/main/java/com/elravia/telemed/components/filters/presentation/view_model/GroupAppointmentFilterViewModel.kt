/*
 * Keeps three separate LiveData streams of appointment group filter lists, keyed by the strings
 * "ENFORCED", "UNENFORCED" and "ARCHIVE", and every method reaches its stream through
 * getAppointmentGroupFilterViewState. A load first publishes a Loading state that carries the
 * previous list, then runs the get use case and posts either the mapped list or an Error that
 * keeps the earlier data. Set and reset replace a stream's value directly. Saving reverse-maps
 * whatever list the stream holds at that moment, so it only sends what a load, set or reset has
 * already put there.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.filters.domain.interactor.GetAppointmentGroupFilterListUseCase
import com.elravia.telemed.components.filters.domain.interactor.SaveAppointmentGroupFilterListUseCase
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.presentation.mapper.AppointmentGroupFilterMapper
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import javax.inject.Inject

class GroupAppointmentFilterViewModel @Inject constructor(
    private val getAppointmentGroupFilterListUseCase: GetAppointmentGroupFilterListUseCase,
    private val saveAppointmentGroupFilterListUseCase: SaveAppointmentGroupFilterListUseCase,
    private val appointmentGroupFilterMapper: AppointmentGroupFilterMapper
) : ViewModel(){

    private val unenforcedAppointmentGroupFilterViewStates = MutableLiveData<LoadingDataViewState<List<AppointmentGroupFilterModel>>>()
    private val enforcedAppointmentGroupFilterViewStates = MutableLiveData<LoadingDataViewState<List<AppointmentGroupFilterModel>>>()
    private val archiveAppointmentGroupFilterViewStates = MutableLiveData<LoadingDataViewState<List<AppointmentGroupFilterModel>>>()

    /**
     * Keys must match exactly and are case-sensitive, so any other string, for example "enforced",
     * throws IllegalStateException instead of falling back to a stream.
     */
    fun getAppointmentGroupFilterViewState(listType : String): MutableLiveData<LoadingDataViewState<List<AppointmentGroupFilterModel>>> {
        return when (listType){
            "ENFORCED" -> enforcedAppointmentGroupFilterViewStates
            "UNENFORCED" -> unenforcedAppointmentGroupFilterViewStates
            "ARCHIVE" -> archiveAppointmentGroupFilterViewStates
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    fun getAppointmentGroupFilterList(listType: String) {
        // Passing the current data into Loading lets a view keep showing the old list while it
        // reloads; on the first load that data is null.
        getAppointmentGroupFilterViewState(listType).value = LoadingDataViewState.Loading(getAppointmentGroupFilterViewState(listType).value?.data)
        val loadAppointmentGroupFilterList = object : BaseSingleObserver<List<AppointmentGroupFilter>>() {
            override fun onSuccess(data: List<AppointmentGroupFilter>) {
                // postValue may be called from any thread, and the domain list is mapped to
                // presentation models before it replaces the stream's value.
                getAppointmentGroupFilterViewState(listType).postValue(LoadingDataViewState.Data(appointmentGroupFilterMapper.map(data)))
            }

            override fun onError(error: Throwable) {
                // The error state keeps whatever data the stream holds when the failure arrives,
                // which is normally the list carried by the Loading state unless set or reset
                // changed it in between.
                getAppointmentGroupFilterViewState(listType).postValue(LoadingDataViewState.Error(error, getAppointmentGroupFilterViewState(listType).value?.data))
            }
        }

        getAppointmentGroupFilterListUseCase.execute(loadAppointmentGroupFilterList, GetAppointmentGroupFilterListUseCase.Params.load(listType))
    }

    fun setAppointmentGroupFilterList(list: List<AppointmentGroupFilterModel>, listType: String) {
        // This uses setValue, so it must run on the main thread; it publishes the given list as
        // loaded data at once, even during an ongoing load.
        getAppointmentGroupFilterViewState(listType).value = LoadingDataViewState.Data(list)
    }

    fun saveAppointmentGroupFilterList(listType: String) {
        val saveAppointmentGroupFilterList = BaseCompletableObserver()
        // If nothing has been loaded or set yet, this sends an empty list to the save use case.
        val appointmentGroupFilterModels: List<AppointmentGroupFilterModel> = getAppointmentGroupFilterModels(listType)
        saveAppointmentGroupFilterListUseCase.execute(saveAppointmentGroupFilterList, SaveAppointmentGroupFilterListUseCase.Params.save(appointmentGroupFilterMapper.reverse(appointmentGroupFilterModels)))
    }

    fun getAppointmentGroupFilterModels(listType: String): List<AppointmentGroupFilterModel> {
        // Both a null state and a state without data give an empty list, so callers never receive
        // null.
        return getAppointmentGroupFilterViewState(listType).value?.data ?: ArrayList()
    }

    fun isAppointmentGroupFilterActive(listType: String): Boolean {
        val appointmentGroupFilterModels: List<AppointmentGroupFilterModel> = getAppointmentGroupFilterModels(listType)
        // A filter counts as active only when the list is mixed. For example, one of three
        // selected gives true, while none of three selected, all three selected or an empty list
        // all give false.
        return appointmentGroupFilterModels.any { it.isSelected } && appointmentGroupFilterModels.any { !it.isSelected }
    }

    fun resetAppointmentGroupFilterList(listType: String) {
        val appointmentGroupFilterModels: List<AppointmentGroupFilterModel> = getAppointmentGroupFilterModels(listType)
        // Each model is copied with isSelected false rather than changed in place, and a fresh
        // Data state replaces any Loading or Error state the stream held.
        getAppointmentGroupFilterViewState(listType).value = LoadingDataViewState.Data(appointmentGroupFilterModels.map { it.copy(isSelected = false) })
    }

    override fun onCleared() {
        super.onCleared()
        getAppointmentGroupFilterListUseCase.dispose()
    }
}
