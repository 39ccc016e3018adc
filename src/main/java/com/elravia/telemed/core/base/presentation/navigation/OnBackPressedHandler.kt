/*
 * Contract for components that react to a back press through onBackPressedHandle.
 */
package com.elravia.telemed.core.base.presentation.navigation

interface OnBackPressedHandler {
    fun onBackPressedHandle()
}
