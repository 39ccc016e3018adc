/*
 * Hands a fragment its host activity's ViewModelStore, so view models kept there outlive the
 * fragment.
 */
package com.elravia.telemed.components.conversations.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
