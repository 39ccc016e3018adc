package com.elravia.telemed.components.fragments.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {

    val settingItems: LiveData<List<SettingsItem>>
        get() = settingsItems

    // First settings item of the requested type, or null if there is none
    inline fun <reified T> getItem(): T? {
        return settingsItems.value?.firstOrNull { it is T } as? T
    }

    /**
     * Mutable and public. settingItems exposes the same data read-only.
     */
    val settingsItems: MutableLiveData<List<SettingsItem>> = MutableLiveData()

    fun initialize(vararg settingsItems: SettingsItem) {
        // postValue applies on the main thread later, so getItem may still see the old list right
        // after this call.
        this.settingsItems.postValue(settingsItems.asList())
    }
}
