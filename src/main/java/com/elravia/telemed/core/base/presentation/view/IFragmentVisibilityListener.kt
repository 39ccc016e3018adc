package com.elravia.telemed.core.base.presentation.view

/**
 * BasicFragment implements both as no-ops, so subclasses override only what they need.
 */
interface IFragmentVisibilityListener {
    /**
     * Called when a fragment is going to be show
     */
    fun onShow(backFromStack: Boolean)

    /**
     * Called when a fragment is going to be hide
     */
    fun onHide()
}
