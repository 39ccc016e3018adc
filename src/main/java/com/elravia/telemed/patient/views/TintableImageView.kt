/*
 * Reapplies a color filter from a styled ColorStateList whenever the drawable state changes, so
 * the tint follows view states.
 */
package com.elravia.telemed.patient.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.elravia.telemed.patient.R

class TintableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private var tint: ColorStateList? = null

    init {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyle: Int) {
        // Index 0 is the tint; if it is missing, the tint stays null and no filter is set.
        context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0).apply {
            tint = getColorStateList(0)
        }.recycle()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // A list that is not stateful is skipped, so a single-color tint is never applied here.
        tint?.let {
            if (it.isStateful) updateTintColor()
        }
    }

    private fun updateTintColor() {
        // Uses color 0 when no entry matches the current state.
        setColorFilter(tint!!.getColorForState(drawableState, 0))
    }
}
