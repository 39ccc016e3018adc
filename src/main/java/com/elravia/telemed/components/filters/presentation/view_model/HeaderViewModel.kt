/*
 * Holds two observable header states: whether the screen shows the filter list or a single filter
 * of a given AppointmentFilterType, and whether it is visible. Both LiveData fields are public and
 * mutable. Visibility also has a posting setter and a plain getter.
 */
package com.elravia.telemed.components.filters.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject

class HeaderViewModel @Inject constructor() : BaseViewModel() {

    private val log = FemiLogger.getLogger(HeaderViewModel::class.java)

    /**
     * Only the single-filter state carries data, the filter type to show.
     */
    sealed class ScreenViewState{
        class ListFilterViewState : ScreenViewState()
        class SingleFilterViewState(val type : AppointmentFilterType) : ScreenViewState()
    }

    sealed class ScreenVisibilityViewState{
        class VisibleState : ScreenVisibilityViewState()
        class InvisibleState : ScreenVisibilityViewState()
    }

    val screenViewStates = MutableLiveData<HeaderViewModel.ScreenViewState>()
    val screenVisibilityViewStates = MutableLiveData<HeaderViewModel.ScreenVisibilityViewState>()


    fun postScreenVisibilityViewStates(viewState: ScreenVisibilityViewState){
        screenVisibilityViewStates.postValue(viewState)
    }

    /**
     * Returns null until a value is first set, and right after postScreenVisibilityViewStates it
     * can still return the old state until the main thread applies the posted value.
     */
    fun getScreenVisibility(): ScreenVisibilityViewState? {
        return screenVisibilityViewStates.value
    }
}
