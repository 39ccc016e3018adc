/*
 * Extends the app-compat edit text with error, success and empty flags kept as bits in state,
 * which onCreateDrawableState turns into extra drawable states. At construction it picks a font
 * for the current style and reads the EditFieldState attributes to wire up optional tap-to-clear
 * compound drawables, a grouping input filter and clear-on-error. It also installs a watcher that
 * keeps the empty bit in step with the text. Callers drive the other bits through setError and
 * setSuccess.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.elravia.telemed.components.R
import com.elravia.telemed.components.utils.FontManager

class UmmanuEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyle) {

    private var clearOnError: Boolean = false
    @Suppress("PrivatePropertyName")
    private var state: Int = DEFAULT

    companion object {
        const val DEFAULT = 0

        /**
         * The flags are distinct bits so they combine, e.g. SUCCESS or EMPTY is 6.
         */
        const val ERROR = 1
        const val SUCCESS = 2
        const val EMPTY = 4
    }

    init {

        typeface = FontManager.getInstance(context).getFont((typeface ?: Typeface.DEFAULT).style)

        val theme = context.theme
        val array = theme.obtainStyledAttributes(attrs, R.styleable.EditFieldState, 0, 0)
        run {
            val compounds = array.getInt(R.styleable.EditFieldState_compoundClear, -1)
            if (compounds != -1) {
                // Keeps each position whose bit is set in the attribute value, e.g. 5 (0x1 or 0x4)
                // selects START and END.
                val clearCompounds = CompoundDrawablePosition.values().filter { compounds and it.flag == it.flag }
                // No matching position: the remaining attributes are not applied
                if (clearCompounds.isEmpty()) return@run
                setOnTouchListener(object : CompoundDrawableTouchListener(10) {
                    override fun onDrawableTouch(v: View, drawableIndex: Int, drawable: Drawable, event: MotionEvent): Boolean {
                        // drawableIndex is mapped to a position by declaration order: 0 START, 1
                        // TOP, 2 END, 3 BOTTOM.
                        val position = CompoundDrawablePosition.values()[drawableIndex]
                        if (!clearCompounds.contains(position)) return false
                        if (event.action != MotionEvent.ACTION_DOWN) return false
                        // A touch is ignored while SUCCESS and EMPTY are both set, e.g. state 6.
                        // With state 2 (success only), the touch still clears the field.
                        if (state and (SUCCESS or EMPTY) == (SUCCESS or EMPTY)) return false
                        if (!this@UmmanuEditText.isEnabled) return false
                        onCompoundTouch()
                        return true
                    }
                })
            }
            if (array.hasValue(R.styleable.EditFieldState_groupInput)) {
                val type = array.getInt(R.styleable.EditFieldState_groupInput, -1)
                if (type != -1) {
                    val totalLength = array.getInt(R.styleable.EditFieldState_groupTotal_length, -1)
                    // Only the first character of the separator string is used, and a missing
                    // attribute falls back to a space.
                    val separator = array.getString(R.styleable.EditFieldState_groupSeparator)?.first() ?: ' '
                    // This assignment replaces any filters set before, leaving SpacesInputFilter
                    // as the only one.
                    filters = arrayOf(SpacesInputFilter(type, separator, totalLength))
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // Trailing whitespace is trimmed and the cursor is moved to the end.
                            // setText re-enters this callback, but the trimmed text no longer ends
                            // in whitespace, so it stops after one pass.
                            if (s != null && s.isNotEmpty() && s.last().isWhitespace()) {
                                s.toString().trim().let {
                                    setText(it)
                                    setSelection(it.length)
                                }
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                    })
                }
            }
            clearOnError = array.getBoolean(R.styleable.EditFieldState_clearOnError, false)
        }
        array.recycle()

        // This watcher is registered for every instance, so EMPTY follows each text change,
        // including the setText(null) done by onCompoundTouch and setError.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setEmpty(s.isNullOrEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Sets EMPTY once for the initial text, because the watcher only fires on later changes.
        setEmpty(text.isNullOrEmpty())
    }

    internal fun onCompoundTouch() {
        text = null
        setError(false)
    }

    /**
     * Gaining focus clears ERROR, and through setError also SUCCESS; losing focus changes nothing.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (this.isFocused) {
            setError(false)
        }
    }

    /**
     * ERROR and SUCCESS are kept exclusive, since setting either one clears the other. With
     * clearOnError, an error also empties the text, which in turn sets EMPTY through the watcher.
     */
    fun setError(error: Boolean) {
        switch(ERROR, error)
        switch(SUCCESS, false)

        refreshDrawableState()

        if (clearOnError && error) {
            this.text = null
        }
    }

    fun setSuccess(success: Boolean) {
        switch(SUCCESS, success)
        switch(ERROR, false)

        refreshDrawableState()
    }

    private fun setEmpty(empty: Boolean) {
        switch(EMPTY, empty)

        refreshDrawableState()
    }

    /**
     * Sets or clears one bit, e.g. state 3 with switch(ERROR, false) gives 3 and not 1, which is
     * 2.
     */
    private fun switch(flag: Int, enable: Boolean) {
        state = if (enable) {
            state or flag
        } else {
            state and flag.inv()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for three extra slots, one for each custom state that may be merged below.
        val drawables = super.onCreateDrawableState(extraSpace + 3)
        if (state and ERROR == ERROR) {
            AppCompatEditText.mergeDrawableStates(drawables, intArrayOf(R.attr.state_error))
        }

        if (state and SUCCESS == SUCCESS) {
            AppCompatEditText.mergeDrawableStates(drawables, intArrayOf(R.attr.state_success))
        }

        if (state and EMPTY == EMPTY) {
            AppCompatEditText.mergeDrawableStates(drawables, intArrayOf(R.attr.state_empty))
        }
        return drawables
    }

    enum class CompoundDrawablePosition(val flag: Int) {
        START(0x1), TOP(0x2), END(0x4), BOTTOM(0x8)
    }
}
