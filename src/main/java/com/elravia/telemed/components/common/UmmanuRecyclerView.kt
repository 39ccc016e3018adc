/*
 * Caps the list's measured height at a third of the screen. It replaces the parent's height spec
 * with an AT_MOST spec of that size before handing off to RecyclerView's own measuring.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

class UmmanuRecyclerView : RecyclerView {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val context = context
        // For example, a 1920 px tall display gives a 640 px limit, whatever height the parent
        // asked for.
        val height = getScreenHeight(context) / 3
        val heightSpecResult = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, heightSpecResult)
    }

    /**
     * Reads the default display's height in pixels through the window service.
     */
    private fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
