/*
 * A smooth scroller whose vertical scrolls to a target position align the target's top with the
 * list's top, instead of the default choice of edge.
 */
package com.elravia.telemed.components.base.presentation.adapter.smooth_scroller

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class LinearSnapToStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
