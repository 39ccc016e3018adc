/*
 * Holds the guest call model and conversation id as observable LiveData so a screen can post them
 * once and read them back later. Each getter depends on its matching post call having run first.
 */
package com.elravia.telemed.components.conversations.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.conversations.presentation.model.GuestCallModel

import javax.inject.Inject

class GuestCallViewModel @Inject constructor() : ViewModel() {

    val guestCallViewState = MutableLiveData<GuestCallModel>()
    val conversationIdViewState = MutableLiveData<Int>()

    /**
     * LiveData.setValue must run on the main thread. Use postValue from background work.
     */
    fun postGuestCall(guestCallModel: GuestCallModel) {
        guestCallViewState.value = guestCallModel
    }

    fun postConversationId(conversationId: Int) {
        conversationIdViewState.value = conversationId
    }

    /**
     * Call only after postGuestCall. While the value is still null, the cast throws instead of
     * returning.
     */
    fun getGuestCall(): GuestCallModel {
        return guestCallViewState.value as GuestCallModel
    }

    /**
     * The same rule applies here: postConversationId must come first, or the cast of a null value
     * throws.
     */
    fun getConversationId(): Int {
        return conversationIdViewState.value as Int
    }

}
