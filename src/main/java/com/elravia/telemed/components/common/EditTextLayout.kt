/*
 * Wraps an InnerEditText in a compound input view with a right-side icon and an error message
 * below it. When an InnerEditText is added as a child, for example from XML, addView moves it into
 * the inner container and attaches focus, text and icon listeners to it. Validation state is a bit
 * mask held in the child's state field. setError and setSuccess flip the ERROR and SUCCESS bits
 * through switch_, then call refreshDrawableState so the child's backgrounds pick up the matching
 * drawable states.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.elravia.telemed.components.R

/**
 * Generic input view
 * Contain InnerEditText and provides feedback for validation purpose
 */
class EditTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Bit flags for InnerEditText.state: ERROR (1) and SUCCESS (2) use separate bits, and DEFAULT
     * (0) means no flag is set.
     */
    companion object {
        const val DEFAULT = 0
        const val ERROR = 1
        const val SUCCESS = 2
    }

    private val container: ViewGroup
    /**
     * Stays null until an InnerEditText is added; every use is a safe call, so before that only
     * the icon and the error text are touched.
     */
    private var editText: InnerEditText? = null
    private val rightIcon: ImageView
    private val errorTextView: TextView

    init {
        // Inflation must come first, because the findViewById calls below look up views that the
        // inflated layout supplies.
        inflate(context, R.layout.edittext_layout, this)
        container = findViewById(R.id.edittext_container)
        rightIcon = findViewById(R.id.right_icon)
        errorTextView = findViewById(R.id.error_tv)
    }

    /**
     * Only an InnerEditText is redirected into the container, and every other child goes to
     * ConstraintLayout; if several are added, editText refers to the last one.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is InnerEditText) {
            initEditText(child)
            container.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    private fun initEditText(child: InnerEditText?) {
        editText = child
        child?.apply {
            // Focusing the field hides any earlier error while the user edits; this assignment
            // replaces any focus listener the child already had.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    clearError()
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateRightIcon()
                }

                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // setText(null) fires afterTextChanged, which hides the icon again unless the SUCCESS
            // bit is set.
            rightIcon.setOnClickListener {
                setText(null)
                clearError()
            }
        }
    }

    /**
     * && binds tighter than ||, so the icon shows when (text is non-empty and the view is enabled)
     * or SUCCESS is set; e.g. empty text with state 2 shows it, and empty text with state 1 hides
     * it.
     */
    private fun updateRightIcon() {
        rightIcon.isVisible = editText?.text.isNullOrEmpty().not() && isEnabled ||
            (editText?.state?.and(SUCCESS) == SUCCESS)
    }

    /**
     * Reads and writes go to the child; without a child, get returns null and set does nothing.
     */
    var text: Editable?
        get() = editText?.text
        set(value) {
            editText?.setText(value)
        }

    /**
     * isEnabled is part of the icon rule, so the icon is recomputed after the error is cleared.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText?.apply {
            isEnabled = enabled
        }
        clearError()
        updateRightIcon()
    }

    /**
     * The message is shown and announced to accessibility services before ERROR is set and SUCCESS
     * cleared; focus is then dropped, and if clearOnError is set, clearing the text updates the
     * icon through the watcher.
     */
    fun setError(@StringRes errorRes: Int) {
        errorTextView.apply {
            isVisible = true
            setText(errorRes)
            contentDescription = resources.getString(errorRes)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        switch_(ERROR, true)
        switch_(SUCCESS, false)
        editText?.apply {
            refreshDrawableState()
            clearFocus()
            if (clearOnError) {
                text = null
            }
        }
    }

    /**
     * isInvisible keeps the message's space in the layout; the SUCCESS bit is left unchanged.
     */
    fun clearError() {
        switch_(ERROR, false)
        editText?.refreshDrawableState()
        errorTextView.isInvisible = true
    }

    /**
     * The check image stays on the icon after this call, and tapping the icon still clears the
     * text.
     */
    fun setSuccess() {
        switch_(SUCCESS, true)
        switch_(ERROR, false)
        editText?.refreshDrawableState()
        rightIcon.apply {
            setImageResource(R.drawable.check_green)
        }
        updateRightIcon()
    }

    /**
     * Sets or clears one bit; e.g. with state 3, switch_(ERROR, false) gives 3 and ~1 = 2.
     */
    private fun switch_(flag: Int, enable: Boolean) {
        editText?.apply {
            state = if (enable) {
                state or flag
            } else {
                state and flag.inv()
            }
        }
    }
}
