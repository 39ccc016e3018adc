package com.elravia.telemed.components.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * An indeterminate progress bar in a focusable frame, so screen readers can reach it and hear its
 * content description. The description is announced each time the bar becomes visible.
 */
class AccessibleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val progressBar: ProgressBar = ProgressBar(context)

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun setVisibility(visibility: Int) {
        val becomesVisible = visibility == View.VISIBLE && this.visibility != View.VISIBLE
        super.setVisibility(visibility)
        if (becomesVisible && contentDescription != null) {
            announceForAccessibility(contentDescription)
        }
    }
}
