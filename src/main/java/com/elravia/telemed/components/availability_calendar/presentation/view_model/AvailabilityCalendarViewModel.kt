/*
 * Exposes the availability calendar screen state through one LiveData. reload posts Loading, runs
 * the use case with no parameters, and then posts either Data carrying the returned URI or Error
 * carrying the thrown error. WebView load failures reported by the view go into the same stream as
 * an Error that wraps WebViewException, so the view handles every failure through one path.
 */
package com.elravia.telemed.components.availability_calendar.presentation.view_model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.availability_calendar.domain.interactor.GetAvailabilityCalendarDataUseCase
import com.elravia.telemed.components.availability_calendar.domain.model.AvailabilityCalendarData
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import javax.inject.Inject

class AvailabilityCalendarViewModel @Inject constructor(
    private val getAvailabilityCalendarDataUseCase: GetAvailabilityCalendarDataUseCase
) : ViewModel() {

    val availabilityCalendarViewStateLiveData = MutableLiveData<ViewState>()

    fun reload() {
        // postValue lets any thread set state, but it hands only the latest value to the main
        // thread, so a very fast result can replace Loading before it is seen.
        availabilityCalendarViewStateLiveData.postValue(ViewState.Loading)
        getAvailabilityCalendarDataUseCase(object : BaseSingleObserver<AvailabilityCalendarData>() {

            override fun onSuccess(data: AvailabilityCalendarData) {
                availabilityCalendarViewStateLiveData.postValue(ViewState.Data(data.uri))
            }

            override fun onError(error: Throwable) {
                availabilityCalendarViewStateLiveData.postValue(ViewState.Error(error))
            }
        }, Unit)
    }

    fun onWebViewError(url: String?) {
        availabilityCalendarViewStateLiveData.postValue(ViewState.Error(WebViewException(url)))
    }

    class WebViewException(url: String?) : java.lang.Exception("Url can not be loaded: $url")

    sealed class ViewState {
        object Loading : ViewState()
        class Error(val err: Throwable) : ViewState()
        class Data(val calendarUri: Uri) : ViewState()
    }
}
