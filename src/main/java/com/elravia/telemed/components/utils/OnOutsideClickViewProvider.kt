/*
 * Supplies views for keyboard dismissal; an empty list means the focused view is used.
 */
package com.elravia.telemed.components.utils

import android.view.View

interface OnOutsideClickViewProvider {

    fun getFocusedView(): View?

    fun getViewsToHandle() = listOf<View>()
}
