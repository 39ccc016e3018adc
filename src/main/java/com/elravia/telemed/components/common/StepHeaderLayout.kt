/*
 * Builds a step header: each constructor inflates step_header_layout as a child view and resolves
 * two colors. The constructors that receive an attribute set then call init, which copies the
 * current step number, the current step title and the next step number from those attributes into
 * the inflated text views. Init has to run after the inflation, because it finds those views by id
 * inside this layout.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.elravia.telemed.components.R

class StepHeaderLayout : LinearLayout {
    private val activeColor: Int
    private val nextColor: Int

    /**
     * With no attribute set, init is not called, so the inflated views keep whatever the layout
     * file gives them.
     */
    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(context).inflate(R.layout.step_header_layout, this, false))
        activeColor = ContextCompat.getColor(context, R.color.colorPrimary)
        nextColor = ContextCompat.getColor(context, R.color.medium_grey)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(LayoutInflater.from(context).inflate(R.layout.step_header_layout, this, false))
        activeColor = ContextCompat.getColor(context, R.color.colorPrimary)
        nextColor = ContextCompat.getColor(context, R.color.medium_grey)
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        addView(LayoutInflater.from(context).inflate(R.layout.step_header_layout, this, false))
        activeColor = ContextCompat.getColor(context, R.color.colorPrimary)
        nextColor = ContextCompat.getColor(context, R.color.medium_grey)
        init(attrs)
    }

    /**
     * Unset numbers default to 0, and a next step of 0 hides the next indicator. For example,
     * currentStepNum 2 with no nextStepNum shows "2" and leaves the next indicator gone, though
     * its text is still set to "0".
     */
    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StepHeaderLayout, 0, 0)
        val currentNum = array.getInteger(R.styleable.StepHeaderLayout_currentStepNum, 0)
        val nextNum = array.getInteger(R.styleable.StepHeaderLayout_nextStepNum, 0)
        val currentTitle = array.getString(R.styleable.StepHeaderLayout_currentStepTitle)

        findViewById<FemiTextView>(R.id.current_step_indicator).text = Integer.toString(currentNum)
        findViewById<FemiTextView>(R.id.current_step_title).text = currentTitle
        findViewById<FemiTextView>(R.id.next_step_indicator).visibility = if (nextNum == 0) GONE else VISIBLE
        findViewById<FemiTextView>(R.id.next_step_indicator).text = nextNum.toString()


        // The typed array is obtained in this method, so it is recycled here once all three values
        // have been read.
        array.recycle()
    }
}
