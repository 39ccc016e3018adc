/*
 * Creates the component with initComponent when the fragment attaches and clears it on detach, so
 * it is non-null only between those two callbacks.
 */
package com.elravia.telemed.core.base.presentation.view

import android.content.Context

abstract class BaseComponentFragment<COMPONENT> : BasicFragment() {
    protected var component: COMPONENT? = null
        @JvmName("componentValue") get
        private set

    protected fun getComponent(): COMPONENT? = component

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component = initComponent()
    }

    override fun onDetach() {
        component = null
        super.onDetach()
    }

    protected abstract fun initComponent(): COMPONENT?
}
