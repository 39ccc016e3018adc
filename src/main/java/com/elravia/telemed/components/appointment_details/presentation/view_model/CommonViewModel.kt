/*
 * Shares one-off notification messages through a SingleLiveEvent, exposed read-only as LiveData,
 * while postNotification can set values from any thread.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.utils.SingleLiveEvent

import javax.inject.Inject

class CommonViewModel @Inject constructor() : ViewModel() {

    private val _notificationLiveData = SingleLiveEvent<String>()

    val notificationLiveData: LiveData<String> = _notificationLiveData

    fun postNotification(message: String) {
        _notificationLiveData.postValue(message)
    }
}
