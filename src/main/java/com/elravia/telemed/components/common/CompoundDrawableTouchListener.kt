package com.elravia.telemed.components.common

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Detects touches on a TextView's compound drawables. Drawable indexes follow
 * compoundDrawablesRelative: 0 start, 1 top, 2 end, 3 bottom. fuzz widens each hit area by that
 * many pixels. Touches elsewhere return false and go on to the view.
 */
abstract class CompoundDrawableTouchListener(private val fuzz: Int = 0) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as? TextView ?: return false
        val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val x = event.x.toInt()
        val y = event.y.toInt()
        val drawables = textView.compoundDrawablesRelative
        for (index in drawables.indices) {
            val drawable = drawables[index] ?: continue
            val bounds = drawable.bounds
            val onLeft = x <= textView.paddingLeft + bounds.width() + fuzz
            val onRight = x >= textView.width - textView.paddingRight - bounds.width() - fuzz
            val hit = when (index) {
                0 -> if (isRtl) onRight else onLeft
                1 -> y <= textView.paddingTop + bounds.height() + fuzz
                2 -> if (isRtl) onLeft else onRight
                else -> y >= textView.height - textView.paddingBottom - bounds.height() - fuzz
            }
            if (hit) {
                return onDrawableTouch(v, index, drawable, event)
            }
        }
        return false
    }

    abstract fun onDrawableTouch(v: View, drawableIndex: Int, drawable: Drawable, event: MotionEvent): Boolean
}
