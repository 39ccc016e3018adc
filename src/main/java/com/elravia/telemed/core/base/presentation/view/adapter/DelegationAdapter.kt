/*
 * Registers BaseAdapterDelegate subclasses with the delegates manager, which picks one for each
 * item of the adapter's list.
 */
package com.elravia.telemed.core.base.presentation.view.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class DelegationAdapter : ListDelegationAdapter<List<*>>() {
    fun addDelegate(delegate: BaseAdapterDelegate) {
        delegatesManager.addDelegate(delegate)
    }
}
